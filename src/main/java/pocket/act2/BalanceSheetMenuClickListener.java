/*
 * Toggles the BalanceSheet submenu: a click hides it when visible, otherwise asks the submenu
 * controller to build a sub-menu item from two decoded strings and 300.
 */
package pocket.act2;

import android.view.View;

	class BalanceSheetMenuClickListener implements View.OnClickListener {
		final BalanceSheet outer;

		BalanceSheetMenuClickListener(BalanceSheet balanceSheet) {
			this.outer = balanceSheet;
		}

		public void onClick(View v) {
			if (outer.submenu.getVisibility() == View.VISIBLE) {
				outer.submenu.setVisibility(View.GONE);
			} else {
				outer.subMenuController.createSubMenuItem(pocket.act2.DateFormat.decode(""),
						pocket.act2.ReturningValues.decode(""), 300);
			}
		}

	}
