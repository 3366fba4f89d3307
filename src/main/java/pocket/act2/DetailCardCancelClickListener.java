/*
 * Dialog button handler for ActDetailCard2 that only cancels the dialog it was clicked in.
 */
package pocket.act2;

import android.content.DialogInterface;

class DetailCardCancelClickListener implements DialogInterface.OnClickListener {

    final ActDetailCard2 outer;

    DetailCardCancelClickListener(ActDetailCard2 activity) {
        this.outer = activity;
    }

    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
