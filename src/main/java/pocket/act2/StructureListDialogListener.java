/*
 * Hands every button press of its dialog to StructureList.onDialogConfirm, whichever button was
 * pressed.
 */
package pocket.act2;

import android.content.DialogInterface;

class StructureListDialogListener implements DialogInterface.OnClickListener {
    final StructureList list;

    public void onClick(DialogInterface dialog, int which) {
        list.onDialogConfirm();
    }

    StructureListDialogListener(StructureList list) {
        super();
        this.list = list;
    }
}
