/*
 * Click handler that binds the card's views and then opens CurrentList2 with the card's account
 * number as an extra.
 */
package pocket.act2;

import android.content.Intent;
import android.view.View;

/**
 * Opens the ledger of the card's account.
 */
class CurrBalanceClickListener implements View.OnClickListener {

    final ActDetailCard2 outer;

    CurrBalanceClickListener(ActDetailCard2 activity) {
        this.outer = activity;
    }

    public void onClick(View v) {
        outer.findViews();
        Intent intent = new Intent(outer, CurrentList2.class);
        intent.putExtra(ConvertFontSize.i(""), outer.actNo);
        outer.startActivity(intent);
    }
}
