/*
 * On a month selection, stores spMonth's selected text as ProfitSheet2.startMonth and refreshes
 * the list unless the text is a single space.
 */
package pocket.act2;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

	class ProfitSheet2MonthListener implements
			AdapterView.OnItemSelectedListener {
		final ProfitSheet2 outer;

		ProfitSheet2MonthListener(ProfitSheet2 profitSheet2) {
			this.outer = profitSheet2;
		}

		public void onItemSelected(AdapterView<?> parent, View view, int position,
				long id) {
			Spinner monthSpinner = (Spinner) outer
					.findViewById(pocket.act2.R.id.spMonth);
			outer.startMonth = monthSpinner.getSelectedItem().toString();
			// A single-space item still updates startMonth but leaves the current list as it is.
			if (!outer.startMonth.equals(" ")) {
				outer.refreshList();
			}
		}

		public void onNothingSelected(AdapterView<?> parent) {
		}
	}
