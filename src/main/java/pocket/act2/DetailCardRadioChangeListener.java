package pocket.act2;

import android.widget.RadioGroup;

/**
 * Updates the operator field when the checked radio button changes.
 */
class DetailCardRadioChangeListener implements android.widget.RadioGroup.OnCheckedChangeListener {

    final ActDetailCard2 outer;

    DetailCardRadioChangeListener(ActDetailCard2 parentActivity) {
        this.outer = parentActivity;
    }

    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (outer.drRadio.isChecked()) {
            String value = AutoEditText.xorDecode("");
            outer.operEdit.setText(value);
        } else if (outer.crRadio.isChecked()) {
            String value = SetFont.xorDecode("");
            outer.operEdit.setText(value);
        }
    }
}
