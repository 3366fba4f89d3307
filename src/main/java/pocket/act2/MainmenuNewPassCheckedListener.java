/*
 * Only a tick calls saveNewPassword; unticking does nothing, which matters because saveNewPassword
 * unticks this same box when it finishes.
 */
package pocket.act2;

import android.widget.CompoundButton;

/** Saves the new password when its confirm box is ticked. */
class MainmenuNewPassCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final Mainmenu outer;

    MainmenuNewPassCheckedListener(Mainmenu activity) {
        this.outer = activity;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            outer.saveNewPassword();
        }
    }
}
