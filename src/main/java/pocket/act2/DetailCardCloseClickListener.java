/*
 * On click, calls ActDetailCard's bindViews and then updateBalance, in that order.
 */
package pocket.act2;

import android.view.View;

class DetailCardCloseClickListener implements View.OnClickListener {

    final ActDetailCard outer;

    DetailCardCloseClickListener(ActDetailCard activity) {
        this.outer = activity;
    }

    public void onClick(View v) {
        outer.bindViews();
        outer.updateBalance();
    }
}
