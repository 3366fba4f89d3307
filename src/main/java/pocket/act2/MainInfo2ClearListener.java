/*
 * Clears MainInfo2's detail input field on each click.
 */
package pocket.act2;

import android.view.View;

	class MainInfo2ClearListener implements View.OnClickListener {
		final MainInfo2 outer;

		MainInfo2ClearListener(MainInfo2 mainInfo) {
			this.outer = mainInfo;
		}

		public void onClick(View v) {
			outer.detailInput.setText("");
		}

	}
