/*
 * Menu-button handler for SearchTransaction2: it hides the sub-menu when it is open, or else
 * builds it 200 dp wide through the screen's Menu4Activity.
 */
package pocket.act2;

import android.view.View;

class MenuOptionClick implements View.OnClickListener {
    final SearchTransaction2 outer;

    MenuOptionClick(SearchTransaction2 activity) {
        this.outer = activity;
    }

    public void onClick(View v) {
        // Toggle the submenu: close it if visible, open it otherwise.
        if (outer.submenu.getVisibility() == View.VISIBLE) {
            outer.submenu.setVisibility(View.GONE);
            return;
        }
        // The return above keeps a closing click from rebuilding the menu.
        outer.subMenuController.createSubMenuItem(ReturningValues.decode(""),
                GetDevice.decode(""), 200);
    }
}
