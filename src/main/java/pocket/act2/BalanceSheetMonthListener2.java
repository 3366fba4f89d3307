/*
 * On each month selection in BalanceSheet, copies the spMonth spinner's selected item text into
 * monthName and then refreshes the list.
 */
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

		public void onItemSelected(AdapterView<?> parent, View view, int position,
				long id) {
			// The spinner is found by id rather than through parent, so the value always comes
			// from spMonth.
			Spinner monthSpinner = (Spinner) outer
					.findViewById(pocket.act2.R.id.spMonth);
			outer.monthName = monthSpinner.getSelectedItem().toString();
			outer.refreshList();
		}

		public void onNothingSelected(AdapterView<?> parent) {
		}
	}
