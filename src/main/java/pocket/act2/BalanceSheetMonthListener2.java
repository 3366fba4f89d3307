package pocket.act2;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

	class BalanceSheetMonthListener2 implements
			AdapterView.OnItemSelectedListener {
		final BalanceSheet outer;

		BalanceSheetMonthListener2(BalanceSheet balanceSheet) {
			this.outer = balanceSheet;
		}

		public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
				long arg3) {
			Spinner sp1 = (Spinner) outer
					.findViewById(pocket.act2.R.id.spMonth);
			outer.monthName = sp1.getSelectedItem().toString();
			outer.refreshList();
		}

		public void onNothingSelected(AdapterView<?> arg0) {
		}
	}
