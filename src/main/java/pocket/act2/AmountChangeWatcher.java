/*
 * TextWatcher for ActDetailCard that copies the whole field text into the card's amountText after
 * every edit. The card can then read the amount without querying the view.
 */
package pocket.act2;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the card's amount text in step with the amount field.
 */
class AmountChangeWatcher implements TextWatcher {

    final ActDetailCard outer;

    AmountChangeWatcher(ActDetailCard activity) {
        this.outer = activity;
    }

    /**
     * Runs after typed and programmatic changes alike, so amountText always matches the field once
     * an edit finishes.
     */
    public void afterTextChanged(Editable s) {
        outer.amountText = s.toString();
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
