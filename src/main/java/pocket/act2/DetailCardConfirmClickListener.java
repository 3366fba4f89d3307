/*
 * Confirm handler for a delete in ActDetailCard2: deletes the transaction, refreshes the views,
 * returns transId with RESULT_OK, then finishes the activity.
 */
package pocket.act2;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

class DetailCardConfirmClickListener implements android.content.DialogInterface.OnClickListener {
    final ActDetailCard2 outer;

    DetailCardConfirmClickListener(ActDetailCard2 activity) {
        this.outer = activity;
    }

    public void onClick(DialogInterface dialog, int id) {
        outer.deleteTransaction();
        outer.findViews();
        // Reuses the activity's launch intent as the result, so its original extras go back to the
        // caller along with transId.
        Intent result = outer.getIntent();
        result.putExtra(AlertDialogMsg.xorDecode(""), outer.transId);
        outer.setResult(Activity.RESULT_OK, result);
        outer.finish();
    }
}
