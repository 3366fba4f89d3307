/*
 * Inserts the clicked button's label into MainInfo2's detail field at the cursor and moves the
 * cursor past it.
 */
package pocket.act2;

import android.view.View;
import android.widget.Button;

/**
 * Puts the button's word into the detail at the cursor.
 */
class BahtClickListener implements View.OnClickListener {
    final MainInfo2 outer;

    BahtClickListener(MainInfo2 activity) {
        this.outer = activity;
    }

    public void onClick(View view) {
        String word = ((Button) view).getText().toString();
        // When text is selected, only its start is used. The word goes in there and the selected
        // text stays in place.
        int start = outer.detailInput.getSelectionStart();
        String left = outer.detailInput.getText().toString().substring(0, start);
        String right = outer.detailInput.getText().toString().substring(start);
        outer.detailInput.setText(left + word + right);
        // For example, with detail "abc", cursor at 1 and word "xy", the text becomes "axybc" and
        // the cursor moves to 3, just after the word.
        outer.detailInput.setSelection(start + word.length());
    }
}
