/*
 * Checkbox handler that copies the new checked state into the application's edit-mode flag on
 * every change.
 */
package pocket.act2;

import android.widget.CompoundButton;

/** Switches the app's edit mode (the year-end close) on and off. */
class ConfigEditModeListener implements CompoundButton.OnCheckedChangeListener {
    final Config config;

    /**
     * The flag lives on the application object, and Config reads it from there to set the box when
     * it opens.
     */
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ((MyPocketAct) config.getApplication()).setEditModeStatus(isChecked);
    }

    ConfigEditModeListener(Config config) {
        super();
        this.config = config;
    }
}
