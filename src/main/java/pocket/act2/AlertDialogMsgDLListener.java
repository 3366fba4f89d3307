/*
 * Dialog button handler that builds an ACTION_VIEW intent from the Uri parsed from
 * AlertDialogMsg.i. It starts the intent through the dialog owner's activity.
 */
package pocket.act2;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/** "Yes" on the download box: opens the download page in another app. */
class AlertDialogMsgDLListener implements DialogInterface.OnClickListener {
    final AlertDialogMsg outer;

    AlertDialogMsgDLListener(AlertDialogMsg alertDialogMsg) {
        this.outer = alertDialogMsg;
    }

    public void onClick(DialogInterface dialog, int which) {
        // The system chooses the viewing app. If none can handle the Uri, startActivity throws
        // ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AlertDialogMsg.i("")));
        outer.activity.startActivity(intent);
    }
}
