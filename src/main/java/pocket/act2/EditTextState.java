/*
 * Turns typing on or off for an EditText by switching both focus flags and the cursor; disabling
 * also drops any current focus, while enabling doesn't request focus.
 */
package pocket.act2;

import android.widget.EditText;

/**
 * Locks and unlocks an EditText for typing.
 */
public class EditTextState {

    public EditTextState() {
    }

    public void editDisable(EditText editText) {
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
        editText.setCursorVisible(false);
        editText.clearFocus();
    }

    public void editEnable(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.setCursorVisible(true);
    }

    public static String decode(String str) {
        return str;
    }

    public static String i(String str) {
        return str;
    }

    public static String xorDecode(String str) {
        return str;
    }
}
