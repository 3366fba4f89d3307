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

		public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
				long arg3) {
			Spinner sp1 = (Spinner) outer
					.findViewById(pocket.act2.R.id.spMonth);
			outer.separator = sp1.getSelectedItem().toString();
			if (!outer.separator.equals(" ")) {
				outer.refreshList();
			}
		}

		public void onNothingSelected(AdapterView<?> arg0) {
		}
	}
