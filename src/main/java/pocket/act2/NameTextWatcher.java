/*
 * Copies the name field's whole text into ActDetailCard.nameText after every edit, so the card
 * always holds the field's current text; the other two callbacks do nothing.
 */
package pocket.act2;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the card's account name text in step with the name field.
 */
class NameTextWatcher implements TextWatcher {

    final ActDetailCard outer;

    NameTextWatcher(ActDetailCard activity) {
        this.outer = activity;
    }

    public void afterTextChanged(Editable s) {
        outer.nameText = s.toString();
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
