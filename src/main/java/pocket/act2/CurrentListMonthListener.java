/*
 * On each month selection, copies spMonth's selected text into CurrentList.selectedMonth and then
 * refreshes the list.
 */
package pocket.act2;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

	class CurrentListMonthListener implements AdapterView.OnItemSelectedListener {
		final CurrentList outer;

		CurrentListMonthListener(CurrentList currentList) {
			this.outer = currentList;
		}

		public void onItemSelected(AdapterView<?> parent, View view, int position,
				long id) {
			Spinner monthSpinner = (Spinner) outer
					.findViewById(pocket.act2.R.id.spMonth);
			 outer.selectedMonth = monthSpinner.getSelectedItem().toString();
				 outer.refreshList();
		}

		public void onNothingSelected(AdapterView<?> parent) {
		}

	}
