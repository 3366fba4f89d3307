/*
 * Settings screen. Three spinners and a checkbox show the stored font size, date format, finger
 * choice and edit mode. setupSpinner selects each stored value before any listener is attached.
 * saveSettings writes to one shared-preferences file and confirms only values that actually
 * changed. Edit mode is stored on the application object, not in preferences.
 */
package pocket.act2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.Spinner;

import java.util.Arrays;

public class Config extends Activity {

    // the defaults Mainmenu stores on first start
    static final String defaultFontSize = "18";
    static final String defaultScale = "1.0";

    /**
     * Stored values must match these strings exactly. A stored value not in the list shows the
     * first choice.
     */
    static final String[] fontSizes = {"14", "16", "18", "20", "22", "24", "26"};
    static final String[] dateFormats = {"dd/MM/yyyy", "MM/dd/yyyy", "yyyy-MM-dd"};
    static final String[] fingerChoices = {"Off", "On"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.config);

        // select the stored choice before attaching a listener: a spinner fires on layout
        Spinner fontSpinner = setupSpinner(R.id.spFont, fontSizes, ConvertFontSize.decode(""));
        fontSpinner.setOnItemSelectedListener(new ConfigFontSpinnerListener(this, fontSpinner));
        Spinner dateFormatSpinner = setupSpinner(R.id.spDateFormat, dateFormats, ShowFileInOtherApps.decode(""));
        dateFormatSpinner.setOnItemSelectedListener(new ConfigSpinnerListener(this, dateFormatSpinner));
        Spinner fingerSpinner = setupSpinner(R.id.spFinger, fingerChoices, MessageBox.decode(""));
        fingerSpinner.setOnItemSelectedListener(new ConfigSpinnerListener2(this, fingerSpinner));
        CheckBox closeActBox = (CheckBox) findViewById(R.id.chbCloseAct);
        closeActBox.setChecked(((MyPocketAct) getApplication()).getEditModeStatus());
        closeActBox.setOnCheckedChangeListener(new ConfigEditModeListener(this));
    }

    private Spinner setupSpinner(int id, String[] choices, String key) {
        Spinner spinner = (Spinner) findViewById(id);
        MyArrayAdapter adapter = new MyArrayAdapter(this, android.R.layout.simple_spinner_item, choices, "");
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // indexOf returns -1 for a missing or unmatched preference, and Math.max turns that into
        // 0.
        int stored = Arrays.asList(choices).indexOf(getPreference(key));
        // Passing false selects the choice without animation.
        spinner.setSelection(Math.max(stored, 0), false);
        return spinner;
    }

    // stores a setting where the screens read it; a changed one is confirmed in a dialog
    void saveSettings(String key, String value) {
        // An unchanged value is neither written nor confirmed, so re-selecting the current choice
        // shows no dialog.
        if (!getPreference(key).equals(value)) {
            SharedPreferences.Editor editor = getSharedPreferences(ConvertFontSize.decode(""), MODE_PRIVATE).edit();
            editor.putString(key, value);
            // commit writes synchronously, so the value is stored before the dialog appears and
            // before any screen opened later reads it.
            editor.commit();
            new AlertDialog.Builder(this)
                    .setMessage("Saved: " + value + ". Screens opened from now on use it.")
                    .setPositiveButton("OK", new ConfigDialogListener(this))
                    .show();
        }
    }

    private String getPreference(String key) {
        // A missing key reads as "" instead of null, so the equals call in saveSettings always has
        // a string to compare.
        return getSharedPreferences(ConvertFontSize.decode(""), MODE_PRIVATE).getString(key, "");
    }
}
