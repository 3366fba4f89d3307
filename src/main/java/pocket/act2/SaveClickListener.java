/*
 * Routes one save button to the card that owns it. A LotteryCard saves through saveAndRecordPrice.
 * Any other owner is cast to PersonInfoCard, so it must be one of these two types.
 */
package pocket.act2;

import android.app.Activity;
import android.view.View;

class SaveClickListener implements View.OnClickListener {
    final Activity owner;

    SaveClickListener(Activity activity) {
        this.owner = activity;
    }

    // LotteryCard: save the ticket; PersonInfoCard (an opened record): save its changes
    public void onClick(View view) {
        if (owner instanceof LotteryCard) {
            ((LotteryCard) owner).saveAndRecordPrice();
        } else {
            ((PersonInfoCard) owner).updateDetail();
        }
    }
}
