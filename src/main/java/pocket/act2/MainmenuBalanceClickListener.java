/*
 * Starts BalanceSheet from Mainmenu with a bare intent and no extras; Mainmenu is not finished, so
 * it stays beneath.
 */
package pocket.act2;

import android.content.Intent;
import android.view.View;

/** Opens the balance sheet screen. */
class MainmenuBalanceClickListener implements android.view.View.OnClickListener {

    final Mainmenu outer;

    MainmenuBalanceClickListener(Mainmenu activity) {
        this.outer = activity;
    }

    public void onClick(View v) {
        Intent intent = new Intent(outer, BalanceSheet.class);
        outer.startActivity(intent);
    }
}
