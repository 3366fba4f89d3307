/*
 * Records the lottery press in btnPress. If checkPassword passes, it opens LotteryCard and stores
 * "0" under a decoded preference key; otherwise it shows the password field, emptied and focused.
 */
package pocket.act2;

import android.content.Intent;
import android.view.View;

/**
 * Opens the lottery card if the password check passes; otherwise shows the
 * password field.
 */
class MainmenuLotteryClickListener implements android.view.View.OnClickListener {

    final Mainmenu outer;

    MainmenuLotteryClickListener(Mainmenu activity) {
        this.outer = activity;
    }

    public void onClick(View v) {
        // btnPress is set before checkPassword runs, in both branches.
        outer.btnPress = "lottery";
        if (outer.checkPassword()) {
            Intent intent = new Intent(outer, LotteryCard.class);
            outer.startActivity(intent);
            outer.putPreference(ShowFileInOtherApps.xorDecode(""), "0");
        } else {
            outer.txPassword.setVisibility(View.VISIBLE);
            outer.txPassword.setText("");
            outer.txPassword.requestFocus();
        }
    }
}
