/*
 * Cuts the selection in MainInfo's textInput to the clipboard and leaves one space in its place.
 * If the cut text parses as a number, formatNumber's version of it is written back just before
 * that space.
 */
package pocket.act2;

import android.text.ClipboardManager;
import android.view.View;

class MainInfoClipboardListener implements View.OnClickListener {
    final MainInfo info;

    public void onClick(View view) {
        ClipboardManager clipboard =
                (ClipboardManager) info.getSystemService(SharePref.decode(""));
        // min and max cover selections made right to left, where the start index is greater than
        // the end index.
        int startSelection = Math.min(info.textInput.getSelectionStart(), info.textInput.getSelectionEnd());
        int endSelection = Math.max(info.textInput.getSelectionStart(), info.textInput.getSelectionEnd());
        String replace = SetFont.decode("");
        // The clipboard receives the selection with every occurrence of the SetFont.decode text
        // removed, and that cleaned text is what gets parsed below.
        clipboard.setText(info.textInput.getText().toString().substring(startSelection, endSelection).replace(replace, ""));
        info.textInput.setText((new StringBuilder()).insert(0, info.textInput.getText().toString().substring(0, startSelection)).append(" ").append(info.textInput.getText().toString().substring(endSelection)).toString());
        try {
            // Text that is not a number throws here and is ignored, so the selection stays cut and
            // only the space remains.
            double parsedValue = Double.parseDouble(clipboard.getText().toString());
            String formatted = info.formatNumber(parsedValue);
            String left = info.textInput.getText().toString().substring(0, startSelection);
            String right = info.textInput.getText().toString().substring(startSelection);
            info.textInput.setText((new StringBuilder()).insert(0, left).append(formatted).append(right).toString());
            // For example, in ab12cd with 12 selected and nothing cleaned, the text becomes ab cd.
            // A 5-character formatted value then goes in at 2, and the cursor lands at 2 + 5 + 1 =
            // 8, just past the space.
            info.textInput.setSelection(startSelection + formatted.length() + 1);
        } catch (Exception ignored) {
        }
    }

    MainInfoClipboardListener(MainInfo info) {
        super();
        this.info = info;
    }
}
