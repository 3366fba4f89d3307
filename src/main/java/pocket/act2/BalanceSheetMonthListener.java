package pocket.act2;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

class BalanceSheetMonthListener implements AdapterView.OnItemSelectedListener {
    final BalanceSheet balanceSheet;

    public void onItemSelected(AdapterView<?> arg0, View arg1, int i, long l) {
        Spinner spinnermonth = (Spinner) balanceSheet.findViewById(R.id.spMonth);
        balanceSheet.monthName = spinnermonth.getSelectedItem()
                .toString();
        balanceSheet.refreshList();
    }

    public void onNothingSelected(AdapterView<?> adapterview) {
    }

    BalanceSheetMonthListener(BalanceSheet balancesheet) {
        super();
        balanceSheet = balancesheet;
    }
}
