/*
 * Opens the ProfitSheet2 activity from Mainmenu on each click, with no extras.
 */
package pocket.act2;

import android.content.Intent;
import android.view.View;

	class MainmenuProfitOpener implements View.OnClickListener {
		final Mainmenu outer;

		MainmenuProfitOpener(Mainmenu mainmenu) {
			this.outer = mainmenu;
		}
		public void onClick(View v) {
			Intent intent = new Intent(outer, ProfitSheet2.class);
			outer.startActivity(intent);
		}
	}
