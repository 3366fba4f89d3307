/*
 * Button handler that passes the click straight to ActDetailCard2.showBalance and keeps no state
 * of its own.
 */
package pocket.act2;

import android.view.View;

class BalanceClickListener implements View.OnClickListener {

    final ActDetailCard2 outer;

    BalanceClickListener(ActDetailCard2 activity) {
        this.outer = activity;
    }

    public void onClick(View v) {
        outer.showBalance();
    }
}
