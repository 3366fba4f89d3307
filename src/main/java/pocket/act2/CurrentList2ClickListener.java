/*
 * On a click, CurrentList2 shows its range average; any exception thrown is caught and reported
 * through showMessage with decoded text instead.
 */
package pocket.act2;

import android.view.View;

	class CurrentList2ClickListener implements View.OnClickListener {
		final CurrentList2 outer;

		CurrentList2ClickListener(CurrentList2 currentList2) {
			this.outer = currentList2;
		}

		public void onClick(View view) {
			try {
				outer.showRangeAverage();
			} catch (Exception ex) {
				outer.showMessage(pocket.act2.FontsOverride.decode(""));
			}
		}
	}
