/*
 * Maps the checked radio, from type1Radio to type5Radio, to a group code written into groupEdit.
 * It then makes the field's text white and repopulates the spinner.
 */
package pocket.act2;

import android.graphics.Color;
import android.widget.RadioGroup;

class DetailCardTypeChangeListener implements RadioGroup.OnCheckedChangeListener {
    final ActDetailCard2 outer;

    DetailCardTypeChangeListener(ActDetailCard2 activity) {
        this.outer = activity;
    }

    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only the first checked radio in this chain counts; types 1, 3 and 5 take
        // AlertDialogMsg's decoded text, and types 2 and 4 take Menu4Activity's.
        if (outer.type1Radio.isChecked()) {
            outer.groupEdit.setText(AlertDialogMsg.xorDecode(""));
        } else if (outer.type2Radio.isChecked()) {
            outer.groupEdit.setText(Menu4Activity.xorDecode(""));
        } else if (outer.type3Radio.isChecked()) {
            outer.groupEdit.setText(AlertDialogMsg.xorDecode(""));
        } else if (outer.type4Radio.isChecked()) {
            outer.groupEdit.setText(Menu4Activity.xorDecode(""));
        } else if (outer.type5Radio.isChecked()) {
            outer.groupEdit.setText(AlertDialogMsg.xorDecode(""));
        }
        // The recolour and populateSpinner run even when no type radio is checked; groupEdit's
        // text is then unchanged.
        outer.groupEdit.setTextColor(Color.WHITE);
        outer.populateSpinner();
    }
}
