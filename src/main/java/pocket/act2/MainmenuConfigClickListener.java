/*
 * Click listener that keeps the Mainmenu it was built with and starts the Config activity from it
 * on each click, leaving Mainmenu beneath it.
 */
package pocket.act2;

import android.content.Intent;
import android.view.View;

/** Opens the settings screen. */
class MainmenuConfigClickListener implements android.view.View.OnClickListener {

    final Mainmenu outer;

    MainmenuConfigClickListener(Mainmenu activity) {
        this.outer = activity;
    }

    public void onClick(View v) {
        Intent intent = new Intent(outer, Config.class);
        outer.startActivity(intent);
    }
}
