/*
 * Dialog button listener tied to an AlertDialogMsg. Its click callback takes no action, so a press
 * does nothing beyond what the dialog does by itself.
 */
package pocket.act2;

import android.content.DialogInterface;

class AlertDialogMsgListener implements DialogInterface.OnClickListener {
    final AlertDialogMsg alertDialogMsg;

    public void onClick(DialogInterface dialog, int which) {
    }

    AlertDialogMsgListener(AlertDialogMsg alertDialogMsg) {
        super();
        this.alertDialogMsg = alertDialogMsg;
    }
}
