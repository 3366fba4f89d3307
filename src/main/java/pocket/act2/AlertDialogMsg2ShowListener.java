/*
 * When the AlertDialogMsg2 dialog is shown, sets its positive and negative buttons to the shared
 * static normalFont typeface.
 */
package pocket.act2;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;

	class AlertDialogMsg2ShowListener implements DialogInterface.OnShowListener {
		final AlertDialogMsg2 outer;
		final AlertDialog dialog;

		AlertDialogMsg2ShowListener(AlertDialogMsg2 alertDialogMsg2,
				AlertDialog alertDialog) {
			this.outer = alertDialogMsg2;
			this.dialog = alertDialog;
		}

		/**
		 * An AlertDialog's buttons are only available once it has been created and shown, so the
		 * typeface is applied in this callback.
		 */
		public void onShow(DialogInterface dialogInterface) {
			Button positiveButton = dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE);
			positiveButton.setTypeface(AlertDialogMsg2.normalFont);
			Button negativeButton = dialog.getButton(android.app.AlertDialog.BUTTON_NEGATIVE);
			negativeButton.setTypeface(AlertDialogMsg2.normalFont);
		}
	}
