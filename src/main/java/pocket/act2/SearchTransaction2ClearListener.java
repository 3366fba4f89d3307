/*
 * Clears SearchTransaction2's search text on each click, which also notifies any text watchers on
 * that field.
 */
package pocket.act2;

import android.view.View;

	class SearchTransaction2ClearListener implements View.OnClickListener {
		final SearchTransaction2 outer;

		SearchTransaction2ClearListener(SearchTransaction2 searchTransaction2) {
			this.outer = searchTransaction2;
		}

		public void onClick(View v) {
			outer.searchText.setText("");
		}
	}
