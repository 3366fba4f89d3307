package pocket.act2;

import android.view.View;
import android.widget.AdapterView;

	class StructureList2SelectListener implements
			AdapterView.OnItemSelectedListener {
		final StructureList2 outer;

		StructureList2SelectListener(StructureList2 structureList2) {
			this.outer = structureList2;
		}

		public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
				long arg3) {
			outer.reloadItems();
			outer.refreshHeader();
			outer.lv1.setSelectionFromTop(outer.savedPosition, outer.savedOffset);
		}

		public void onNothingSelected(AdapterView<?> arg0) {
		}
	}
