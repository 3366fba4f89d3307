package pocket.act2;

import android.content.DialogInterface;

/** No-op listener: just dismisses the dialog without performing any action. */
class AlertDialog2NoOpClickListener implements DialogInterface.OnClickListener {
    final AlertDialogMsg2 outer;

    AlertDialog2NoOpClickListener(AlertDialogMsg2 alertDialogMsg2) {
        this.outer = alertDialogMsg2;
    }

    public void onClick(DialogInterface dialog, int id) {
        // Intentional no-op: dismisses the dialog
    }
}
