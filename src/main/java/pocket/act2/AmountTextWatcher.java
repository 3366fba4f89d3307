/*
 * Guard on ActDetailCard2.amountEdit that empties the field whenever its text, with the
 * SetCustom.i substring removed, is negative or is not a number.
 */
package pocket.act2;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Clears the amount field when its value is negative or cannot be parsed.
 */
class AmountTextWatcher implements TextWatcher {

    final ActDetailCard2 outer;

    AmountTextWatcher(ActDetailCard2 activity) {
        this.outer = activity;
    }

    public void afterTextChanged(Editable s) {
        try {
            // Reads from amountEdit rather than from s, and strips the SetCustom.i value before
            // parsing.
            double value = Double.parseDouble(
                    outer.amountEdit.getText().toString().replace(SetCustom.i(""), ""));
            // For example, "-5" parses to -5.0 and is cleared, while "12.5" is kept.
            if (value < 0 && !outer.amountEdit.getText().toString().equals("")) {
                outer.amountEdit.setText("");
            }
        } catch (Exception ignored) {
            // An empty field also lands here, because parsing "" throws. This check stops
            // setText("") from triggering this watcher again without end.
            if (!outer.amountEdit.getText().toString().equals("")) {
                outer.amountEdit.setText("");
            }
        }
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
