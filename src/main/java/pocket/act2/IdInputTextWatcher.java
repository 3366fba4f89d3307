/*
 * Text watcher holding a MainInfo2; after every edit of the text it watches, it enables
 * BtnActDetail exactly when that text is not blank.
 */
package pocket.act2;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

/**
 * The account-detail lines belong to a saved transaction: the button that opens them
 * is enabled only while the transaction has a number.
 */
class IdInputTextWatcher implements TextWatcher {
    final MainInfo2 outer;

    IdInputTextWatcher(MainInfo2 activity) {
        this.outer = activity;
    }

    public void afterTextChanged(Editable s) {
        Button detailButton = (Button) outer.findViewById(R.id.BtnActDetail);
        // trim makes a value of only spaces count as blank, so "  " disables the button and " 12"
        // enables it.
        detailButton.setEnabled(!s.toString().trim().equals(""));
    }

    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
    }
}
