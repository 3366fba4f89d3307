/*
 * Rechecks the password on every edit of the watched field, and calls PersonInfoCard.showTabs
 * whenever verifyPassword succeeds. A failing check changes nothing, and each later edit that
 * still matches calls showTabs again.
 */
package pocket.act2;

import android.text.Editable;
import android.text.TextWatcher;

class PasswordTextWatcher implements TextWatcher {
    final PersonInfoCard card;

    PasswordTextWatcher(PersonInfoCard card) {
        this.card = card;
    }

    // show the secret fields once the password is right
    public void afterTextChanged(Editable s) {
        if (card.verifyPassword()) {
            card.showTabs();
        }
    }

    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before,
            int count) {
    }
}
