package pocket.act2;

import android.content.DialogInterface;

class AlertDialogMsgListener implements DialogInterface.OnClickListener {
    final AlertDialogMsg msg;

    public void onClick(DialogInterface dialog, int which) {
    }

    AlertDialogMsgListener(AlertDialogMsg alertdialogmsg) {
        super();
        msg = alertdialogmsg;
    }
}
