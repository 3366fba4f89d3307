package pocket.act2;

import android.view.View;

/**
 * Records that the backup button was pressed.
 */
class MainmenuBackupClickListener implements android.view.View.OnClickListener {

    final Mainmenu outer;

    MainmenuBackupClickListener(Mainmenu activity) {
        this.outer = activity;
    }

    public void onClick(View v) {
        outer.btnPress = "backup";
    }
}
