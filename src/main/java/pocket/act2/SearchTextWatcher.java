/*
 * Calls LotteryCard.refreshList after every change to the watched field, so the list is rebuilt
 * once per keystroke, paste or setText. The other two callbacks do nothing.
 */
package pocket.act2;

import android.text.Editable;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher {
    final LotteryCard outer;

    SearchTextWatcher(LotteryCard card) {
        this.outer = card;
    }

    public void afterTextChanged(Editable s) {
        outer.refreshList();
    }

    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before,
            int count) {
    }
}
