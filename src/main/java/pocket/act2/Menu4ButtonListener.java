/*
 * Hides Menu4Activity's submenu on every button press. If the button's text equals a decoded
 * label, it also calls toggleBeginning on the owner activity.
 */
package pocket.act2;

import android.view.View;
import android.widget.Button;

class Menu4ButtonListener implements View.OnClickListener {
    final Menu4Activity menu;

    public void onClick(View view) {
        menu.submenuLayout.setVisibility(View.GONE);
        Button button = (Button) view;
        String buttonText = button.getText().toString();
        boolean isBeginning = buttonText.equals(AlertDialogMsg2.xorDecode(""));
        // ownerActivity must be a StructureList2 here, or the cast throws.
        if (isBeginning) {
            ((StructureList2) menu.ownerActivity).toggleBeginning();
        }
    }

    Menu4ButtonListener(Menu4Activity menu) {
        super();
        this.menu = menu;
    }
}
