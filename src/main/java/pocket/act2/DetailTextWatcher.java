/*
 * Text watcher on MainInfo2's detail field that copies the whole text into memo after every
 * change; the other two callbacks do nothing.
 */
package pocket.act2;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the memo text in step with the detail field.
 */
class DetailTextWatcher implements TextWatcher {
    final MainInfo2 outer;

    DetailTextWatcher(MainInfo2 activity) {
        this.outer = activity;
    }

    public void afterTextChanged(Editable s) {
        outer.memo = s.toString();
    }

    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
    }
}
