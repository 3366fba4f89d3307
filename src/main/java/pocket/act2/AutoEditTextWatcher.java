/*
 * Lowers the AutoCompleteTextView's suggestion threshold to 1 on each text change, so suggestions
 * can appear after one character. This undoes the 1000 that AutoEditTextFocusListener sets on
 * focus change.
 */
package pocket.act2;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.AutoCompleteTextView;

class AutoEditTextWatcher implements TextWatcher {
    final AutoCompleteTextView autoView;
    final AutoEditText autoEditText;

    public void afterTextChanged(Editable textEditable) {
    }

    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        // TextWatcher also fires for setText calls made by code, not only for typing.
        autoView.setThreshold(1);
    }

    AutoEditTextWatcher(AutoEditText autoEditText, AutoCompleteTextView autoView) {
        this.autoEditText = autoEditText;
        this.autoView = autoView;
    }
}
