/*
 * Dismisses CustomDialogMenu's dialog when a message whose what is 0 arrives. Other messages are
 * ignored, and a null or already hidden dialog is left alone.
 */
package pocket.act2;

import android.os.Handler;
import android.os.Message;

class CustomDialogMenuHandler extends Handler {
    final CustomDialogMenu menu;

    public void handleMessage(Message message) {
        if (message.what == 0) {
            if (menu.dialog != null) {
                if (menu.dialog.isShowing()) {
                    menu.dialog.dismiss();
                }
            }
        }
    }

    CustomDialogMenuHandler(CustomDialogMenu menu) {
        super();
        this.menu = menu;
    }
}
