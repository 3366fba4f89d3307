/*
 * Menu-button handler for ActDetailCard2, the same toggle as SearchTransaction2's: hide the menu
 * when it is visible, else rebuild it through subMenu at 200 dp.
 */
package pocket.act2;

import android.view.View;

class MenuOptionClickListener implements View.OnClickListener {

    final ActDetailCard2 outer;

    MenuOptionClickListener(ActDetailCard2 activity) {
        this.outer = activity;
    }

    public void onClick(View v) {
        // Toggle the submenu: close it if visible, open it otherwise.
        if (outer.submenuLayout.getVisibility() == View.VISIBLE) {
            outer.submenuLayout.setVisibility(View.GONE);
        } else {
            // createSubMenuItem clears the panel first, so reopening never duplicates buttons.
            outer.subMenu.createSubMenuItem(ConvertFontSize.i(""),
                    SetCustom.i(""), 200);
        }
    }
}
