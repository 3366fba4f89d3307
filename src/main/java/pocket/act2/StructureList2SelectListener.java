/*
 * On each selection, reloads StructureList2's items and header, then scrolls accountList back to
 * the saved row and pixel offset.
 */
package pocket.act2;

import android.view.View;
import android.widget.AdapterView;

	class StructureList2SelectListener implements
			AdapterView.OnItemSelectedListener {
		final StructureList2 outer;

		StructureList2SelectListener(StructureList2 structureList2) {
			this.outer = structureList2;
		}

		public void onItemSelected(AdapterView<?> parent, View view, int position,
				long id) {
			outer.reloadItems();
			outer.refreshHeader();
			// The scroll is restored only after the reload, since the reload replaces the items
			// that position refers to.
			outer.accountList.setSelectionFromTop(outer.savedPosition, outer.savedOffset);
		}

		public void onNothingSelected(AdapterView<?> parent) {
		}
	}
