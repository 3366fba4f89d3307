/*
 * Dialog button listener for Config. Its click callback does nothing, so a press has only the
 * dialog's own effect.
 */
package pocket.act2;

import android.content.DialogInterface;

class ConfigDialogListener implements DialogInterface.OnClickListener {
    final Config config;

    public void onClick(DialogInterface dialog, int which) {
    }

    ConfigDialogListener(Config config) {
        super();
        this.config = config;
    }
}
