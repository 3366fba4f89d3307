/*
 * Same shape as the config listener: each click starts CurrentList from the stored Mainmenu, which
 * stays beneath it on the back stack.
 */
package pocket.act2;

import android.content.Intent;
import android.view.View;

/** Opens the monthly list. */
class MainmenuCurrentClickListener implements android.view.View.OnClickListener {

    final Mainmenu outer;

    MainmenuCurrentClickListener(Mainmenu activity) {
        this.outer = activity;
    }

    public void onClick(View v) {
        Intent intent = new Intent(outer, CurrentList.class);
        outer.startActivity(intent);
    }
}
