/*
 * When a memo is selected, takes its id from column 0 of the MainInfo2 cursor as the detail key
 * and fills the id and detail fields according to memo mode.
 */
package pocket.act2;

import android.view.View;
import android.widget.AdapterView;

	class MainInfo2SelectListener implements AdapterView.OnItemSelectedListener {
		final MainInfo2 outer;

		MainInfo2SelectListener(MainInfo2 mainInfo) {
			this.outer = mainInfo;
		}

		public void onItemSelected(AdapterView<?> parent, View view, int position,
				long id) {
			String memoText = outer.memoSpinner.getSelectedItem().toString()
					.trim();
			// Entry 0 counts as no memo, so its text becomes empty.
			if (outer.memoSpinner.getSelectedItemPosition() == 0)
				memoText = "";
			// The spinner position indexes the cursor directly, so both must list memos in the
			// same order.
			outer.cursor.moveToPosition(position);
			String memoId = outer.cursor.getString(0);
			outer.setDetailKey(memoId);
			// In memo mode an id of "0" is shown as "-1" and the detail is always replaced;
			// otherwise the detail is filled only with non-empty text while the id field reads
			// "-1".
			if (outer.memoMode) {
				if (!memoId.equals("0"))
					outer.idInput.setText(memoId);
				else
					outer.idInput.setText("-1");
				outer.detailInput.setText(memoText);
			} else {
				if (!memoText.equals(""))
					if (outer.idInput.getText().toString().equals("-1"))
						outer.detailInput.setText(memoText);
			}
		}

		public void onNothingSelected(AdapterView<?> parent) {
		}

	}
