/*
 * On a selection in PersonInfoList, clears the sub items, reads the key from column 0 of the
 * cursor row at selectedPosition and refreshes the sub list.
 */
package pocket.act2;

import android.view.View;
import android.widget.AdapterView;

	class PersonInfoListSelectListener implements
			AdapterView.OnItemSelectedListener {
		final PersonInfoList outer;

		PersonInfoListSelectListener(PersonInfoList personInfoList) {
			this.outer = personInfoList;
		}

		public void onItemSelected(AdapterView<?> parent, View view, int position,
				long id) {
			outer.resetSubItems();
			// The row comes from selectedPosition, not the position argument, so that field must
			// already be set.
			outer.cursor.moveToPosition(outer.selectedPosition);
			outer.selectedKey = outer.cursor.getString(0);
			outer.refreshSubList();
		}

		public void onNothingSelected(AdapterView<?> parent) {
		}
	}
