/*
 * On a long press, shows or hides the backup, restore and password buttons together. The backup
 * button's visibility stands for the state of all three.
 */
package pocket.act2;

import android.view.View;
import android.widget.Button;

class MainmenuLongClickListener implements View.OnLongClickListener {
    final Button backupButton;
    final Button restoreButton;
    final Button passwordButton;
    final Mainmenu mainmenu;

    public boolean onLongClick(View view) {
        // Only INVISIBLE counts as hidden. If the backup button is GONE, the else branch runs and
        // all three buttons become INVISIBLE.
        if (backupButton.getVisibility() == View.INVISIBLE) {
            backupButton.setVisibility(View.VISIBLE);
            restoreButton.setVisibility(View.VISIBLE);
            passwordButton.setVisibility(View.VISIBLE);
        } else {
            backupButton.setVisibility(View.INVISIBLE);
            restoreButton.setVisibility(View.INVISIBLE);
            passwordButton.setVisibility(View.INVISIBLE);
        }
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }

    MainmenuLongClickListener(Mainmenu mainmenu, Button backupButton, Button restoreButton, Button passwordButton) {
        super();
        this.mainmenu = mainmenu;
        this.backupButton = backupButton;
        this.restoreButton = restoreButton;
        this.passwordButton = passwordButton;
    }
}
