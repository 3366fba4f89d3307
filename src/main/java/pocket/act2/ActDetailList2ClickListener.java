/*
 * Forwards every click on the attached view to the owning ActDetailList2's handleClick; the
 * clicked view itself is not looked at.
 */
package pocket.act2;

import android.view.View;

class ActDetailList2ClickListener implements View.OnClickListener {
    final ActDetailList2 list;

    public void onClick(View view) {
        list.handleClick();
    }

    ActDetailList2ClickListener(ActDetailList2 list) {
        super();
        this.list = list;
    }
}
