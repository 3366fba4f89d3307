/*
 * Whenever the LotteryCard radio selection changes, it calls clearInputs and then blanks
 * priceInput, whichever radio was checked.
 */
package pocket.act2;

import android.widget.RadioGroup;

class LotteryCardRadioChangeListener implements RadioGroup.OnCheckedChangeListener {

    final LotteryCard ownerActivity;

    LotteryCardRadioChangeListener(LotteryCard activity) {
        this.ownerActivity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        ownerActivity.clearInputs();
        ownerActivity.priceInput.setText("");
    }
}
