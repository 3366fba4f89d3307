package pocket.act2;

import android.graphics.Color;
import android.widget.RadioGroup;

class DetailCardTypeChangeListener implements RadioGroup.OnCheckedChangeListener {
    final ActDetailCard2 outer;

    DetailCardTypeChangeListener(ActDetailCard2 activity) {
        this.outer = activity;
    }

    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (outer.type1Radio.isChecked()) {
            String value = AlertDialogMsg.xorDecode("");
            outer.groupEdit.setText(value);
        } else if (outer.type2Radio.isChecked()) {
            String value = Menu4Activity.xorDecode("");
            outer.groupEdit.setText(value);
        } else if (outer.type3Radio.isChecked()) {
            String value = AlertDialogMsg.xorDecode("");
            outer.groupEdit.setText(value);
        } else if (outer.type4Radio.isChecked()) {
            String value = Menu4Activity.xorDecode("");
            outer.groupEdit.setText(value);
        } else if (outer.type5Radio.isChecked()) {
            String value = AlertDialogMsg.xorDecode("");
            outer.groupEdit.setText(value);
        }
        outer.groupEdit.setTextColor(Color.WHITE);
        outer.populateSpinner();
    }
}
