/*
 * On a list item click, takes the id from column 0 of StructureList's cursor row at the clicked
 * position and opens StructureCard with it in a bundle under a decoded key.
 */
package pocket.act2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

	class StructureListItemClick implements AdapterView.OnItemClickListener {
		final StructureList outer;

		StructureListItemClick(StructureList structureList) {
			this.outer = structureList;
		}

		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// The list position maps straight to the cursor row, so list and cursor must share row
			// order.
			outer.listCursor.moveToPosition(position);
			String accountId = outer.listCursor.getString(0);
			Bundle bundle = new Bundle();
			bundle.putString(pocket.act2.CustomDateFormat.decode(""), accountId);
			Intent intent = new Intent(outer, StructureCard.class);
			intent.putExtras(bundle);
			outer.startActivity(intent);
		}

	}
