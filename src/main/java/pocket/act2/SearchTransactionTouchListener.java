/*
 * Touch listener for SearchTransaction2 that reads nothing. Returning false leaves every touch to
 * the view's normal handling, such as clicks and scrolling.
 */
package pocket.act2;

import android.view.MotionEvent;
import android.view.View;

class SearchTransactionTouchListener implements View.OnTouchListener {

    final SearchTransaction2 searchTransactionActivity;

    SearchTransactionTouchListener(SearchTransaction2 activity) {
        this.searchTransactionActivity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent motionEvent) {
        // Consumes no touch events.
        return false;
    }
}
