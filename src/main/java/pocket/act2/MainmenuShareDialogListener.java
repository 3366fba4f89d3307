/*
 * Positive-button handler of Mainmenu's share question: it sends the backup file through an
 * ACTION_SEND chooser as generic binary data.
 */
package pocket.act2;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/** Offers the backup file to another app. */
class MainmenuShareDialogListener implements android.content.DialogInterface.OnClickListener {

    final Mainmenu outer;

    MainmenuShareDialogListener(Mainmenu activity) {
        this.outer = activity;
    }

    public void onClick(DialogInterface dialog, int whichButton) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("application/octet-stream");
        // backupFile names the same .bak path that backupCurrentDb writes, passed on as a file
        // Uri.
        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(outer.backupFile()));
        outer.startActivity(Intent.createChooser(share, "Share the backup"));
    }
}
