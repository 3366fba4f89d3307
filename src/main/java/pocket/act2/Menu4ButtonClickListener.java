/*
 * Handles a tapped Menu4Activity submenu button: hides the submenu, then picks openFirst,
 * openSecond or openThird by the button's label. The chosen method gets the key given at
 * construction.
 */
package pocket.act2;

import android.view.View;
import android.widget.Button;

// ---------- click listener for submenu buttons ----------
class Menu4ButtonClickListener implements View.OnClickListener {
    final Menu4Activity outer;
    final String key;

    Menu4ButtonClickListener(Menu4Activity outer, String key) {
        this.outer = outer;
        this.key = key;
    }

    @Override
    public void onClick(View view) {
        outer.submenuLayout.setVisibility(View.GONE);
        // The cast requires this listener to be set on a Button.
        Button tapped = (Button) view;
        String label = tapped.getText().toString();
        // These are separate ifs, not else-if, so each check whose label matches calls its method,
        // in order.
        if (label.equals(CustomDialog2Btn.xorDecode(""))) {
            outer.openFirst(key);
        }
        if (label.equals(GetDevice.xorDecode(""))) {
            outer.openSecond(key);
        }
        if (label.equals(CustomDialog2Btn.xorDecode(""))) {
            outer.openThird(key);
        }
    }
}
