package pocket.act2;

import android.app.Dialog;
import android.view.View;

class CustomDialogOkListener implements View.OnClickListener {
    final CustomDialog2BtnEditText text;
    final Dialog dialog;

    public void onClick(View arg0) {
        text.closeDialog();
        dialog.cancel();
    }

    CustomDialogOkListener(CustomDialog2BtnEditText custdialog, Dialog dialog1) {
        super();
        text = custdialog;
        dialog = dialog1;
    }
}
