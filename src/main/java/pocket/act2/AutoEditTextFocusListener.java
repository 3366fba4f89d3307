/*
 * On every focus change, whether gained or lost, re-applies the field's own text and raises its
 * suggestion threshold so that no dropdown opens.
 */
package pocket.act2;

import android.view.View;
import android.widget.AutoCompleteTextView;

class AutoEditTextFocusListener implements View.OnFocusChangeListener {
    final AutoCompleteTextView autoView;
    final AutoEditText autoEditText;

    public void onFocusChange(View view, boolean hasFocus) {
        autoView.setText(autoView.getText().toString());
        // The threshold is set after setText because setText fires any text watcher on this view,
        // and AutoEditTextWatcher would leave it at 1.
        autoView.setThreshold(1000);
    }

    AutoEditTextFocusListener(AutoEditText autoEditText, AutoCompleteTextView autoView) {
        this.autoEditText = autoEditText;
        this.autoView = autoView;
    }
}
