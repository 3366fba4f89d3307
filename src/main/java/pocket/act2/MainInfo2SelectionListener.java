/*
 * Inserts the text of ktaxaButton into detailInput at the cursor and puts the cursor just after
 * the inserted text.
 */
package pocket.act2;

import android.view.View;

class MainInfo2SelectionListener implements View.OnClickListener {
    final MainInfo2 info;

    public void onClick(View view) {
        int start;
        String left;
        String right;
        start = info.detailInput.getSelectionStart();
        left = info.detailInput.getText().toString().substring(0, start);
        right = info.detailInput.getText().toString().substring(start);
        info.detailInput.setText(left + info.ktaxaButton.getText() + right);
        // For example, with the cursor at 4 and a 3-character button text, the insert fills 4 to 6
        // and the cursor ends at 7.
        info.detailInput.setSelection(start + info.ktaxaButton.getText().length());
    }

    MainInfo2SelectionListener(MainInfo2 info) {
        super();
        this.info = info;
    }
}
