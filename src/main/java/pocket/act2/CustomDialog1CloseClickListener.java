/*
 * Close button for a CustomDialog1Btn popup: cancels the popup dialog, then finishes the activity
 * behind the host dialog's context.
 */
package pocket.act2;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

class CustomDialog1CloseClickListener implements android.view.View.OnClickListener {

    final CustomDialog1Btn hostDialog;
    final Dialog popupDialog;

    CustomDialog1CloseClickListener(CustomDialog1Btn hostDialog, Dialog popupDialog) {
        this.hostDialog = hostDialog;
        this.popupDialog = popupDialog;
    }

    public void onClick(View v) {
        // The cast below requires the host's context to be an Activity; any other context throws
        // ClassCastException.
        popupDialog.cancel();
        ((Activity) hostDialog.context).finish();
    }
}
