package pocket.act2;

import android.app.Dialog;
import android.view.View;

class CustomDialogCancelListener implements View.OnClickListener {
    final CustomDialog2BtnEditText text;
    final Dialog dialog;

    public void onClick(View arg0) {
        dialog.cancel();
    }

    CustomDialogCancelListener(CustomDialog2BtnEditText custdialog, Dialog dialog1) {
        super();
        text = custdialog;
        dialog = dialog1;
    }
}
