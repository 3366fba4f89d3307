/*
 * When an entry is picked from the AutoEditText suggestion list, the soft keyboard for the owning
 * activity's window is hidden.
 */
package pocket.act2;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

/** An entry was picked from the list: the keyboard goes away. */
class AutoEditTextItemClickListener implements AdapterView.OnItemClickListener {
    final AutoEditText autoEditText;

    AutoEditTextItemClickListener(AutoEditText autoEditText) {
        this.autoEditText = autoEditText;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        InputMethodManager imm = (InputMethodManager) autoEditText.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The decor view's token identifies the whole window, so the keyboard is hidden whichever
        // view in it had focus.
        imm.hideSoftInputFromWindow(autoEditText.activity.getWindow().getDecorView().getWindowToken(), 0);
    }
}
