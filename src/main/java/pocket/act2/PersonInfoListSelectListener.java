package pocket.act2;

import android.view.View;
import android.widget.AdapterView;

	class PersonInfoListSelectListener implements
			AdapterView.OnItemSelectedListener {
		final PersonInfoList outer;

		PersonInfoListSelectListener(PersonInfoList personInfoList) {
			this.outer = personInfoList;
		}

		public void onItemSelected(AdapterView<?> arg0, View arg1, int id,
				long arg3) {
			outer.resetSubItems();
			outer.cursor.moveToPosition(outer.selectedPosition);
			outer.selectedKey = outer.cursor.getString(0);
			outer.refreshSubList();
		}

		public void onNothingSelected(AdapterView<?> arg0) {
		}
	}
