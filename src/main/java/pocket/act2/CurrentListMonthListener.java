package pocket.act2;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

	class CurrentListMonthListener implements AdapterView.OnItemSelectedListener {
		final CurrentList outer;

		CurrentListMonthListener(CurrentList currentList) {
			this.outer = currentList;
		}

		public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
				long arg3) {
			Spinner sp1 = (Spinner) outer
					.findViewById(pocket.act2.R.id.spMonth);
			 outer.selectedMonth = sp1.getSelectedItem().toString();
				 outer.refreshList();
		}

		public void onNothingSelected(AdapterView<?> arg0) {
		}

	}
