/*
 * Toggles Mainmenu's submenu. A visible submenu is hidden; otherwise subMenuController builds a
 * submenu item from two decoded texts and the value 220.
 */
package pocket.act2;

import android.view.View;

class MainmenuClickListener implements View.OnClickListener {
    final Mainmenu mainmenu;

    public void onClick(View view) {
        if (mainmenu.submenu.getVisibility() == View.VISIBLE) {
            mainmenu.submenu.setVisibility(View.GONE);
        } else {
            mainmenu.subMenuController.createSubMenuItem(ShowFileInOtherApps.decode(""), CustomDialog2BtnEditText.decode(""), 220);
        }
    }

    MainmenuClickListener(Mainmenu mainmenu) {
        super();
        this.mainmenu = mainmenu;
    }
}
