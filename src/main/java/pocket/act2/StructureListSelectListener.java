/*
 * On each selection, reloads StructureList's items and then its header; no scroll position is
 * restored.
 */
package pocket.act2;

import android.view.View;
import android.widget.AdapterView;

	class StructureListSelectListener implements
			AdapterView.OnItemSelectedListener {
		final StructureList outer;

		StructureListSelectListener(StructureList structureList) {
			this.outer = structureList;
		}

		public void onItemSelected(AdapterView<?> parent, View view, int position,
				long id) {
			outer.loadItems();
			outer.refreshHeader();
		}

		public void onNothingSelected(AdapterView<?> parent) {
		}
	}
