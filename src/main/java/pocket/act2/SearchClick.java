/*
 * Forwards a click to SearchTransaction2.refreshResults and keeps no state of its own.
 */
package pocket.act2;

import android.view.View;

class SearchClick implements View.OnClickListener {
    final SearchTransaction2 outer;

    SearchClick(SearchTransaction2 activity) {
        this.outer = activity;
    }

    public void onClick(View v) {
        outer.refreshResults();
    }
}
