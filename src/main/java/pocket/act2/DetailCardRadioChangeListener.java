/*
 * Keeps ActDetailCard2.operEdit in step with the drRadio/crRadio pair. A checked drRadio writes
 * one decoded code and a checked crRadio writes another; with neither checked, the field stays
 * unchanged.
 */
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
            outer.operEdit.setText(AutoEditText.xorDecode(""));
        } else if (outer.crRadio.isChecked()) {
            outer.operEdit.setText(SetFont.xorDecode(""));
        }
    }
}
