/*
 * Toggles MainInfo2's submenu: a click hides submenuLayout when it is visible, and otherwise asks
 * menuHelper to create a submenu item from two decoded strings.
 */
package pocket.act2;

import android.view.View;

class MainInfoMenuToggleListener implements View.OnClickListener {
    final MainInfo2 outer;

    MainInfoMenuToggleListener(MainInfo2 activity) {
        this.outer = activity;
    }

    @Override
    public void onClick(View view) {
        // Toggle the submenu: close it if visible, open it otherwise.
        if (outer.submenuLayout.getVisibility() == View.VISIBLE) {
            outer.submenuLayout.setVisibility(View.GONE);
            // The early return keeps a hiding click from also rebuilding the submenu.
            return;
        }
        outer.menuHelper.createSubMenuItem(CustomDialog2Btn.xorDecode(""),
                BuildConfig.xorDecode(""), 200);
    }
}
