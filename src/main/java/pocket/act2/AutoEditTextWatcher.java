package pocket.act2;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.AutoCompleteTextView;

class AutoEditTextWatcher implements TextWatcher {
    final AutoCompleteTextView autoView;
    final AutoEditText text;

    public void afterTextChanged(Editable textEditable) {
    }

    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        int thresh = 1;
        autoView.setThreshold(thresh);
    }

    AutoEditTextWatcher(AutoEditText view, AutoCompleteTextView view1) {
        this.text = view;
        this.autoView = view1;
    }
}
