/*
 * Shows a message for a tapped balance-sheet row, built from column 4 and column 6 of the
 * activity's shared rowsCursor with two decoded strings placed between and after them.
 */
package pocket.act2;

import android.view.View;
import android.widget.AdapterView;

class BalanceSheetItemClickListener implements AdapterView.OnItemClickListener {

    final BalanceSheet parentActivity;

    BalanceSheetItemClickListener(BalanceSheet activity) {
        this.parentActivity = activity;
    }

    public void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
        // The cursor is moved to the list position first, so list positions must match cursor rows
        // one to one.
        parentActivity.rowsCursor.moveToPosition(position);

        String actName = parentActivity.rowsCursor.getString(4);
        String amount = parentActivity.rowsCursor.getString(6);

        parentActivity.showMessage(actName + CustomDialog2Btn.xorDecode("") + amount + CustomDateFormat.xorDecode(""));
    }
}
