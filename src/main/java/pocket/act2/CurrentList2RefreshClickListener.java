/*
 * Forwards a click to CurrentList2.showMonthAverage; the clicked view is not read.
 */
package pocket.act2;

import android.view.View;

class CurrentList2RefreshClickListener implements View.OnClickListener {
    final CurrentList2 outer;

    CurrentList2RefreshClickListener(CurrentList2 activity) {
        this.outer = activity;
    }

    public void onClick(View view) {
        outer.showMonthAverage();
    }
}
