/*
 * Keeps an ActDetailCard2 account-number field in step with a selection list: each time an item is
 * selected, the field is overwritten with the card's current selected code.
 */
package pocket.act2;

import android.view.View;
import android.widget.AdapterView;

	class ActDetailCard2SelectListener implements
			AdapterView.OnItemSelectedListener {
		final ActDetailCard2 outer;

		ActDetailCard2SelectListener(ActDetailCard2 actDetailCard2) {
			this.outer = actDetailCard2;
		}

		public void onItemSelected(AdapterView<?> parent, View view, int position,
				long id) {
			outer.actNoEdit.setText(outer.getSelectedCode());
		}

		public void onNothingSelected(AdapterView<?> parent) {
		}
	}
