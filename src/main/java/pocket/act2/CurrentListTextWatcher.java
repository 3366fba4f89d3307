/*
 * After any edit to the watched text, re-reads the spMonth selection into
 * CurrentList.selectedMonth and refreshes the list, so the refresh sees the month currently shown
 * even if no month event has fired.
 */
package pocket.act2;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Spinner;

	class CurrentListTextWatcher implements TextWatcher {
		final CurrentList outer;

		CurrentListTextWatcher(CurrentList currentList) {
			this.outer = currentList;
		}

		public void afterTextChanged(Editable s) {
			Spinner monthSpinner = (Spinner) outer
					.findViewById(pocket.act2.R.id.spMonth);
			outer.selectedMonth = monthSpinner.getSelectedItem()
					.toString();
			int len = outer.filterEdit.getText()
					.toString().length();
			if (len >= 0)
				outer.refreshList();
		}

		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}
	}
