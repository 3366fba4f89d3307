/*
 * Each instance holds a fixed request string and writes it into Mainmenu.btnPress on click; a
 * later click on another gated button overwrites an earlier one.
 */
package pocket.act2;

import android.view.View;

/**
 * Records which password-gated button was pressed; the password field's watcher carries it out.
 */
class MainmenuPressClickListener implements android.view.View.OnClickListener {

    final Mainmenu outer;
    final String press;

    MainmenuPressClickListener(Mainmenu activity, String press) {
        this.outer = activity;
        this.press = press;
    }

    public void onClick(View v) {
        outer.btnPress = press;
    }
}
