/*
 * Dialog button handler that only cancels the dialog that fired it, whatever button id was
 * pressed.
 */
package pocket.act2;

import android.content.DialogInterface;

class DetailList2CancelClickListener implements DialogInterface.OnClickListener {
    final ActDetailList2 outer;

    DetailList2CancelClickListener(ActDetailList2 activity) {
        this.outer = activity;
    }

    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
