/*
 * Dialog button listener that holds its AlertDialogMsg; its onClick takes no action of its own.
 */
package pocket.act2;

import android.content.DialogInterface;

	class AlertDialogMsgClickListener implements DialogInterface.OnClickListener {
		final AlertDialogMsg outer;

		AlertDialogMsgClickListener(AlertDialogMsg alertDialogMsg) {
			this.outer = alertDialogMsg;
		}

		public void onClick(DialogInterface dialog, int which) {
		}

	}
