/*
 * Dialog button handler that builds an ACTION_VIEW intent from the Uri parsed from
 * AlertDialogMsg2.decode. It starts the intent through the dialog owner's activity.
 */
package pocket.act2;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/** The download button of the download box: opens the download page in another app. */
class AlertDialog2DLNegativeListener implements DialogInterface.OnClickListener {
    final AlertDialogMsg2 outer;

    AlertDialog2DLNegativeListener(AlertDialogMsg2 alertDialogMsg2) {
        this.outer = alertDialogMsg2;
    }

    public void onClick(DialogInterface dialog, int which) {
        // ACTION_VIEW lets the system choose the app that handles it. If no app can handle it,
        // startActivity throws ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AlertDialogMsg2.decode("")));
        outer.activity.startActivity(intent);
    }
}
