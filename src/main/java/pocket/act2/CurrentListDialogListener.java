/*
 * Dialog button listener for CurrentList. Its click callback does nothing, so a press has only the
 * dialog's own effect.
 */
package pocket.act2;

import android.content.DialogInterface;

class CurrentListDialogListener implements DialogInterface.OnClickListener {
    final CurrentList currentList;

    public void onClick(DialogInterface dialog, int which) {
    }

    CurrentListDialogListener(CurrentList currentList) {
        super();
        this.currentList = currentList;
    }
}
