/*
 * Dialog button handler that finishes the activity given as its context. The AlertDialogMsg2
 * reference is kept but never read.
 */
package pocket.act2;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

/** "Yes" on the exit box: closes the activity. */
class AlertDialog2ExitListener implements DialogInterface.OnClickListener {
    final AlertDialogMsg2 outer;
    final Context context;

    AlertDialog2ExitListener(AlertDialogMsg2 alertDialogMsg2, Context context) {
        this.outer = alertDialogMsg2;
        this.context = context;
    }

    /**
     * The context must be an Activity, since the cast fails for any other Context, such as the
     * application.
     */
    public void onClick(DialogInterface dialog, int which) {
        ((Activity) context).finish();
    }
}
