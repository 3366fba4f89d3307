/*
 * Dialog button handler that finishes the activity given as its context. The AlertDialogMsg
 * reference is kept but never read.
 */
package pocket.act2;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

/** "Yes" on the exit box: closes the activity. */
class AlertDialogMsgExitListener implements DialogInterface.OnClickListener {
    final AlertDialogMsg outer;
    final Context context;

    AlertDialogMsgExitListener(AlertDialogMsg alertDialogMsg, Context context) {
        this.outer = alertDialogMsg;
        this.context = context;
    }

    /**
     * The context must be an Activity, since the cast fails for any other Context.
     */
    public void onClick(DialogInterface dialog, int which) {
        ((Activity) context).finish();
    }
}
