/*
 * Dialog button listener for MainInfo that only cancels the dialog it was clicked in.
 */
package pocket.act2;

import android.content.DialogInterface;

	class MainInfoDialogCancel implements DialogInterface.OnClickListener{
		final MainInfo outer;

		MainInfoDialogCancel(MainInfo mainInfo) {
			this.outer = mainInfo;
		}

		public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
		}

	}
