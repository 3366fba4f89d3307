/*
 * Toggles CurrentList2's submenu: a click hides it when it is showing, otherwise has the submenu
 * helper build it again.
 */
package pocket.act2;

import android.view.View;

class CurrentList2MenuOptionClickListener implements View.OnClickListener {
    final CurrentList2 outer;

    CurrentList2MenuOptionClickListener(CurrentList2 activity) {
        this.outer = activity;
    }

    public void onClick(View view) {
        // Toggle the submenu: close it if visible, open it otherwise.
        if (outer.submenuLayout.getVisibility() == View.VISIBLE) {
            outer.submenuLayout.setVisibility(View.GONE);
            return;
        }
        outer.submenu.createSubMenuItem(DeCodeString.i(""),
                ShowFileInOtherApps.i(""), 300);
    }
}
