/*
 * Fills ActDetailCard's group field whenever a type radio button changes. The first checked button
 * among radioType1 to radioType5 decides which decoder's text goes into the field, and the field
 * is then drawn white.
 */
package pocket.act2;

import android.graphics.Color;
import android.widget.RadioGroup;

/**
 * Sets the account group from the checked type radio button.
 */
class TypeCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

    final ActDetailCard outer;

    TypeCheckedChangeListener(ActDetailCard activity) {
        this.outer = activity;
    }

    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (outer.radioType1.isChecked()) {
            outer.groupEdit.setText(ReturningValues.decode(""));
        } else if (outer.radioType2.isChecked()) {
            outer.groupEdit.setText(CreatePdfFile.decode(""));
        } else if (outer.radioType3.isChecked()) {
            outer.groupEdit.setText(ReturningValues.decode(""));
        } else if (outer.radioType4.isChecked()) {
            outer.groupEdit.setText(CreatePdfFile.decode(""));
        } else if (outer.radioType5.isChecked()) {
            outer.groupEdit.setText(ReturningValues.decode(""));
        }
        // The colour is set even when none of the five buttons is checked, and in that case the
        // text is left as it was.
        outer.groupEdit.setTextColor(Color.WHITE);
    }
}
