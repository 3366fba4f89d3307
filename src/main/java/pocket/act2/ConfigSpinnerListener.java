/*
 * Saves the spinner's current choice into Config's settings on each selection, under a key from
 * ShowFileInOtherApps.decode.
 */
package pocket.act2;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

class ConfigSpinnerListener implements AdapterView.OnItemSelectedListener {
    final Spinner spinner;
    final Config config;

    public void onItemSelected(AdapterView<?> parent,
                               View view, int position, long id) {
        String settingKey = ShowFileInOtherApps.decode("");
        // The value is taken from the held spinner, not from the parent argument. Android also
        // reports a spinner's first selection at layout, so a save can happen without any user
        // action.
        String selectedValue = spinner.getSelectedItem().toString();
        config.saveSettings(settingKey, selectedValue);
    }

    public void onNothingSelected(AdapterView<?> parent) {
    }

    ConfigSpinnerListener(Config config, Spinner spinner) {
        super();
        this.config = config;
        this.spinner = spinner;
    }
}
