package pocket.act2;

import android.content.DialogInterface;

class MainmenuDialogListener implements DialogInterface.OnClickListener {
    final Mainmenu mainmenu;

    public void onClick(DialogInterface arg0, int arg1) {
        mainmenu.onDialogConfirm();
    }

    MainmenuDialogListener(Mainmenu mainmenu1) {
        super();
        mainmenu = mainmenu1;
    }
}
