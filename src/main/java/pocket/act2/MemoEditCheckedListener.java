/*
 * Check-change listener that stores the memo box's state in MainInfo2.memoMode and switches the
 * title text, background, id and detail fields to match. It keeps the id the screen was opened
 * with, so leaving memo mode can reload that record.
 */
package pocket.act2;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

/**
 * Switches the editor between the transaction and the memo templates: in memo mode the
 * form starts a new template on a magenta background; leaving it brings back the
 * transaction the screen was opened with.
 */
class MemoEditCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final MainInfo2 outer;
    final CheckBox memoCheck;
    final Button titleButton;
    final String openedId;

    MemoEditCheckedListener(MainInfo2 activity, CheckBox checkBox, Button button, String id) {
        this.outer = activity;
        this.memoCheck = checkBox;
        this.titleButton = button;
        this.openedId = id;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Reads the box itself rather than isChecked; both give the new state.
        outer.memoMode = memoCheck.isChecked();
        if (outer.memoMode) {
            titleButton.setText(Menu4Activity.decode(""));
            outer.setScrollBackgroundMagenta();
            outer.idInput.setText("");
            outer.detailInput.setText("");
        } else {
            titleButton.setText(CustomDialog1Btn.decode(""));
            outer.clearScrollBackground();
            // openedId is fixed at construction, so leaving memo mode always returns to that
            // record, whatever was edited in the meantime.
            outer.idInput.setText(openedId);
            outer.loadRecord(openedId);
        }
    }
}
