package pocket.act2;

import android.widget.RadioGroup;

class ActDetailCardRadioListener implements RadioGroup.OnCheckedChangeListener {
    final ActDetailCard card;

    public void onCheckedChanged(RadioGroup arg0, int arg1) {
        if (card.debitRadio.isChecked()) {
            card.operEdit.setText(BuildConfig.xorDecode(""));
        } else if (card.creditRadio.isChecked()) {
            card.operEdit.setText(DateFormat.decode(""));
        }
    }

    ActDetailCardRadioListener(ActDetailCard actdetailcard) {
        super();
        card = actdetailcard;
    }
}
