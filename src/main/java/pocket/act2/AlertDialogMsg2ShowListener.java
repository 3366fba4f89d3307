package pocket.act2;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;

	class AlertDialogMsg2ShowListener implements DialogInterface.OnShowListener {
		final AlertDialogMsg2 outer;
		final AlertDialog dialog1;

		AlertDialogMsg2ShowListener(AlertDialogMsg2 alertDialogMsg2,
				AlertDialog alertDialog) {
			this.outer = alertDialogMsg2;
			this.dialog1 = alertDialog;
		}

		public void onShow(DialogInterface dialogInterface) {
			Button b = dialog1.getButton(android.app.AlertDialog.BUTTON_POSITIVE);
			b.setTypeface(AlertDialogMsg2.normalFont);
			Button b2 = dialog1.getButton(android.app.AlertDialog.BUTTON_NEGATIVE);
			b2.setTypeface(AlertDialogMsg2.normalFont);
		}
	}
