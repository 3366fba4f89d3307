/*
 * Forwards a click on the view it is set on to SearchTransaction2.openMainInfo and keeps no state
 * of its own.
 */
package pocket.act2;

import android.view.View;

class NewClick implements View.OnClickListener {
    final SearchTransaction2 outer;

    NewClick(SearchTransaction2 activity) {
        this.outer = activity;
    }

    public void onClick(View v) {
        outer.openMainInfo();
    }
}
