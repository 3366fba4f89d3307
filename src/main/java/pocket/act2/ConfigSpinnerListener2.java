/*
 * Saves the spinner's selected item text through Config.saveSettings under a key from
 * MessageBox.decode on every selection.
 */
package pocket.act2;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

	class ConfigSpinnerListener2 implements AdapterView.OnItemSelectedListener {
		final Config config;
		final Spinner spinner;

		ConfigSpinnerListener2(Config config, Spinner spinner) {
			this.config = config;
			this.spinner = spinner;
		}

		/**
		 * Android also reports a selection when a spinner is first laid out, so the current item
		 * is saved again then.
		 */
		public void onItemSelected(AdapterView<?> parent, View view, int position,
				long id) {
			config.saveSettings(pocket.act2.MessageBox.decode(""), spinner
					.getSelectedItem().toString());
		}

		public void onNothingSelected(AdapterView<?> parent) {
		}
	}
