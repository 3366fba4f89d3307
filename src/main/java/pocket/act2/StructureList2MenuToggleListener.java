/*
 * Toggles StructureList2's menu: a click hides menuLayout when it is visible, and otherwise asks
 * menuHelper to create a submenu item from two decoded strings.
 */
package pocket.act2;

import android.view.View;

class StructureList2MenuToggleListener implements View.OnClickListener {
    final StructureList2 outer;

    StructureList2MenuToggleListener(StructureList2 activity) {
        this.outer = activity;
    }

    public void onClick(View v) {
        // Toggle submenu visibility
        if (outer.menuLayout.getVisibility() == View.VISIBLE) {
            outer.menuLayout.setVisibility(View.GONE);
            // The early return keeps a hiding click from also rebuilding the menu.
            return;
        }
        outer.menuHelper.createSubMenuItem(FontsOverride.xorDecode(""), ShowFileInOtherApps.xorDecode(""), 200);
    }
}
