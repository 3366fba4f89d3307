/*
 * Selection handler for MainInfo2's frequent-words spinner. Position 0 does nothing. The last
 * position swaps the ttab1 table for ttab2 and fills txFreqWord from a file on external storage.
 * Any other position splices outer.freqWords[position] into detailInput at the cursor. Once it has
 * acted, it puts the spinner back on position 0 so the same item can be picked again.
 */
package pocket.act2;

import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TableLayout;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * The frequent-words spinner: a word puts itself into the detail at the cursor; the last
 * item opens the word-list editor (ttab2) with the word file loaded.
 */
class FreqSpinnerSelectListener implements AdapterView.OnItemSelectedListener {
    final MainInfo2 outer;

    FreqSpinnerSelectListener(MainInfo2 activity) {
        this.outer = activity;
    }

    public void onItemSelected(AdapterView<?> parent, View view, int position,
                               long id) {
        // The last item is the editor entry, so it must stay last in the spinner's list, and
        // freqWords must line up with the spinner's positions.
        if (position == outer.freqSpinner.getCount() - 1) {
            TableLayout layout = (TableLayout) outer.findViewById(R.id.ttab1);
            layout.setVisibility(View.GONE);
            outer.freqSpinner.setSelection(0);
            layout = (TableLayout) outer.findViewById(R.id.ttab2);
            layout.setVisibility(View.VISIBLE);
            File file = new File(Environment.getExternalStorageDirectory() + CustomDialog1Btn.decode(""));
            EditText words = (EditText) outer.findViewById(R.id.txFreqWord);
            StringBuilder text = new StringBuilder();
            try {
                // The box is set only after the whole file is read, so a read failure leaves it
                // unchanged; every line, the last included, ends with a newline.
                BufferedReader br = new BufferedReader(new FileReader(file));
                String line;
                while ((line = br.readLine()) != null) {
                    text.append(line);
                    text.append('\n');
                }
                br.close();
                words.setText(text);
            } catch (IOException e) {
            }
        } else if (position > 0) {
            String word = outer.freqWords[position];
            // Example: text "abcd" with the cursor at 2 and the word "xy" gives "abxycd", and the
            // cursor moves to 4, just after the word.
            int start = outer.detailInput.getSelectionStart();
            String left = outer.detailInput.getText().toString().substring(0, start);
            String right = outer.detailInput.getText().toString().substring(start);
            outer.detailInput.setText(left + word + right);
            outer.detailInput.setSelection(start + word.length());
            outer.freqSpinner.setSelection(0);
        }
    }

    public void onNothingSelected(AdapterView<?> parent) {
    }
}
