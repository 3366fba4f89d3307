package pocket.act2;

import android.view.View;
import android.widget.AdapterView;

	class StructureListSelectListener implements
			AdapterView.OnItemSelectedListener {
		final StructureList outer;

		StructureListSelectListener(StructureList structureList) {
			this.outer = structureList;
		}

		public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
				long arg3) {
			outer.loadItems();
			outer.refreshHeader();
		}

		public void onNothingSelected(AdapterView<?> arg0) {
		}
	}
