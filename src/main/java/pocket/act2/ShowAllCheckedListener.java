/*
 * Rebuilds LotteryCard's list whenever the check box changes, in either direction. The new checked
 * state itself is not passed on.
 */
package pocket.act2;

import android.widget.CompoundButton;

class ShowAllCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final LotteryCard outer;

    ShowAllCheckedListener(LotteryCard card) {
        this.outer = card;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        outer.refreshList();
    }
}
