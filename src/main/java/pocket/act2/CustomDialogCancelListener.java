/*
 * Cancels the held Dialog when its button is clicked. Unlike dismiss, cancel also runs any cancel
 * listener set on that dialog.
 */
package pocket.act2;

import android.app.Dialog;
import android.view.View;

class CustomDialogCancelListener implements View.OnClickListener {
    final CustomDialog2BtnEditText customDialog;
    final Dialog dialog;

    public void onClick(View v) {
        dialog.cancel();
    }

    CustomDialogCancelListener(CustomDialog2BtnEditText customDialog, Dialog dialog) {
        super();
        this.customDialog = customDialog;
        this.dialog = dialog;
    }
}
