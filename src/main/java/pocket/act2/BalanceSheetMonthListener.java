/*
 * Keeps BalanceSheet's monthName in step with the month spinner and reloads the sheet after each
 * selection.
 */
package pocket.act2;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

class BalanceSheetMonthListener implements AdapterView.OnItemSelectedListener {
    final BalanceSheet balanceSheet;

    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The value is read from the spMonth spinner, not from the parent argument.
        Spinner monthSpinner = (Spinner) balanceSheet.findViewById(R.id.spMonth);
        balanceSheet.monthName = monthSpinner.getSelectedItem()
                .toString();
        // refreshList runs after monthName is assigned, so the reload uses the new month.
        balanceSheet.refreshList();
    }

    public void onNothingSelected(AdapterView<?> adapterview) {
    }

    BalanceSheetMonthListener(BalanceSheet balanceSheet) {
        super();
        this.balanceSheet = balanceSheet;
    }
}
