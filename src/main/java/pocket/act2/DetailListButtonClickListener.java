/*
 * Forwards a button click to ActDetailList.addEntry; the clicked view is not read.
 */
package pocket.act2;

import android.view.View;

class DetailListButtonClickListener implements View.OnClickListener {

    final ActDetailList outer;

    DetailListButtonClickListener(ActDetailList parentActivity) {
        this.outer = parentActivity;
    }

    public void onClick(View v) {
        outer.addEntry();
    }
}
