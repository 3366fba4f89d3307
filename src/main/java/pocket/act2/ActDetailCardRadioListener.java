/*
 * Whenever the checked radio button changes, fills the card's operation field with text for debit
 * or for credit. The two texts come from two different decode helpers. If neither button is
 * checked, the field is left as it is.
 */
package pocket.act2;

import android.widget.RadioGroup;

class ActDetailCardRadioListener implements RadioGroup.OnCheckedChangeListener {
    final ActDetailCard card;

    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (card.debitRadio.isChecked()) {
            card.operEdit.setText(BuildConfig.xorDecode(""));
        } else if (card.creditRadio.isChecked()) {
            card.operEdit.setText(DateFormat.decode(""));
        }
    }

    ActDetailCardRadioListener(ActDetailCard card) {
        super();
        this.card = card;
    }
}
