package pocket.act2;

import android.view.View;
import android.widget.AutoCompleteTextView;

class AutoEditTextFocusListener implements View.OnFocusChangeListener {
    final AutoCompleteTextView autoView;
    final AutoEditText text;

    public void onFocusChange(View view, boolean hasFocus) {
        autoView.setText(autoView.getText().toString());
        int thresh = 1000;
        autoView.setThreshold(thresh);
    }

    AutoEditTextFocusListener(AutoEditText view, AutoCompleteTextView view1) {
        text = view;
        autoView = view1;
    }
}
