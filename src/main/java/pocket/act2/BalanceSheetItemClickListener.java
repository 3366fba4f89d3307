package pocket.act2;

import android.view.View;
import android.widget.AdapterView;

class BalanceSheetItemClickListener implements AdapterView.OnItemClickListener {

    final BalanceSheet parentActivity;

    BalanceSheetItemClickListener(BalanceSheet activity) {
        this.parentActivity = activity;
    }

    public void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
        parentActivity.rowsCursor.moveToPosition(position);

        String tagCode = parentActivity.rowsCursor.getString(4);
        String tagName = parentActivity.rowsCursor.getString(6);

        String separator = CustomDialog2Btn.xorDecode("");
        String suffix = CustomDateFormat.xorDecode("");
        String message = tagCode + separator + tagName + suffix;

        parentActivity.showMessage(message);
    }
}
