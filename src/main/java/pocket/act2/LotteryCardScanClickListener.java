/*
 * Calls initiateScan on LotteryCard's scanIntegrator each time its view is clicked, with no checks
 * first.
 */
package pocket.act2;

import android.view.View;

class LotteryCardScanClickListener implements View.OnClickListener {
    final LotteryCard outer;

    LotteryCardScanClickListener(LotteryCard card) {
        this.outer = card;
    }

    @Override
    public void onClick(View v) {
        outer.scanIntegrator.initiateScan();
    }
}
