/*
 * Routes group spinner choices in CurrentList2. The last entry swaps table ttab1 for ttab4, resets
 * the group spinner to 0 and loads a text file from external storage into the txFreqWord field.
 * Entry 0 moves the selection on to entry 1, and any other entry shows frequent words and selects
 * entry 1 of the account spinner. An exception anywhere falls back to selecting group entry 1.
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

	class CurrentList2FreqListener implements
			AdapterView.OnItemSelectedListener {
		final CurrentList2 outer;

		CurrentList2FreqListener(CurrentList2 currentList2) {
			this.outer = currentList2;
		}

		public void onItemSelected(AdapterView<?> parent, View view, int position,
				long id) {
			try {
				// Positions 0 and count-1 are special entries; with 5 entries, positions 0 and 4
				// take this branch and 1 to 3 go to showFreqWords.
				if (outer.groupSpinner.getSelectedItemPosition() == 0
						|| outer.groupSpinner.getSelectedItemPosition() == (outer.groupSpinner.getCount() - 1)) {
					if (outer.groupSpinner.getSelectedItemPosition() == (outer.groupSpinner.getCount() - 1)) {
						TableLayout layout = (TableLayout) outer
								.findViewById(R.id.ttab1);
						layout.setVisibility(View.GONE);
						outer.groupSpinner.setSelection(0);
						layout = (TableLayout) outer.findViewById(R.id.ttab4);
						layout.setVisibility(View.VISIBLE);
						File path = Environment.getExternalStorageDirectory();
						// The decoded string is appended directly to the external storage
						// directory path to form the file name.
						File file = new File(path
								+ pocket.act2.ConvertFontSize.decode(""));
						EditText freqWordText = (EditText) outer
								.findViewById(R.id.txFreqWord);
						StringBuilder text = new StringBuilder();
						try {
							// Each line is followed by a newline, so the text ends with one; an
							// IOException leaves txFreqWord unchanged, because setText runs only
							// after the whole file is read.
							BufferedReader br = new BufferedReader(
									new FileReader(file));
							String line;
							while ((line = br.readLine()) != null) {
								text.append(line);
								text.append('\n');
							}
							br.close();
							freqWordText.setText(text);
						} catch (IOException e) {
						}
					} else if (outer.groupSpinner.getSelectedItemPosition() == 0)
						outer.groupSpinner.setSelection(1);
				} else {
					outer.showFreqWords();
					outer.actNoSpinner.setSelection(1);
				}
			} catch (Exception e) {
				outer.groupSpinner.setSelection(1);
			}
		}

		public void onNothingSelected(AdapterView<?> parent) {
		}
	}
