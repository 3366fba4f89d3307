/*
 * Dialog button handler with an empty body; any effect of the click comes from the dialog's own
 * handling.
 */
package pocket.act2;

import android.content.DialogInterface;

/** No-op dialog click listener. */
class MainmenuDialogNoOpClickListener implements android.content.DialogInterface.OnClickListener {

    final Mainmenu outer;

    MainmenuDialogNoOpClickListener(Mainmenu activity) {
        this.outer = activity;
    }

    public void onClick(DialogInterface dialog, int whichButton) {
        // no-op
    }
}
