package pocket.act2;

import android.content.DialogInterface;

/** No-op listener: simply dismisses the alert dialog. */
class AlertDialogNoOpClickListener implements android.content.DialogInterface.OnClickListener {
    final AlertDialogMsg2 outer;

    AlertDialogNoOpClickListener(AlertDialogMsg2 alertDialogMsg2) {
        this.outer = alertDialogMsg2;
    }

    public void onClick(DialogInterface dialog, int id) {
        // Intentional no-op: dismisses the alert
    }
}
