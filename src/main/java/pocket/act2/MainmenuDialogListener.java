/*
 * Hands every button press of its dialog to Mainmenu.onDialogConfirm, without checking which
 * button was pressed.
 */
package pocket.act2;

import android.content.DialogInterface;

class MainmenuDialogListener implements DialogInterface.OnClickListener {
    final Mainmenu mainmenu;

    public void onClick(DialogInterface dialog, int which) {
        mainmenu.onDialogConfirm();
    }

    MainmenuDialogListener(Mainmenu mainmenu) {
        super();
        this.mainmenu = mainmenu;
    }
}
