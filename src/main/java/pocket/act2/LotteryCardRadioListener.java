/*
 * Reloads LotteryCard's list on every change of the checked radio button, whichever button was
 * chosen.
 */
package pocket.act2;

import android.widget.RadioGroup;

class LotteryCardRadioListener implements RadioGroup.OnCheckedChangeListener {
    final LotteryCard card;

    public void onCheckedChanged(RadioGroup radiogroup, int id) {
        card.refreshList();
    }

    LotteryCardRadioListener(LotteryCard card) {
        super();
        this.card = card;
    }
}
