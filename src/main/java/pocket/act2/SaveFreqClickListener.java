/*
 * Needs the owning MainInfo2 to contain ttab1, ttab2 and txFreqWord. The word file name passes
 * through CustomDialog1Btn.decode before the write.
 */
package pocket.act2;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TableLayout;

/**
 * Saves the edited frequent-word list to the word file and reopens the screen, so the
 * spinner is loaded again from the file.
 */
class SaveFreqClickListener implements View.OnClickListener {
    final MainInfo2 outer;

    SaveFreqClickListener(MainInfo2 activity) {
        this.outer = activity;
    }

    public void onClick(View view) {
        // Shows ttab1 again and hides ttab2 before the save.
        TableLayout layout = (TableLayout) outer.findViewById(R.id.ttab1);
        layout.setVisibility(View.VISIBLE);
        layout = (TableLayout) outer.findViewById(R.id.ttab2);
        layout.setVisibility(View.GONE);
        EditText words = (EditText) outer.findViewById(R.id.txFreqWord);
        String fileName = CustomDialog1Btn.decode("");
        // The field's whole text is written in one call, replacing what the file held.
        outer.generateNoteOnSD(fileName, words.getText().toString());
        // getIntent is read before finish, so the new instance starts with the same action and
        // extras.
        Intent intent = outer.getIntent();
        outer.finish();
        outer.startActivity(intent);
    }
}
