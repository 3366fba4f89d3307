/*
 * Cancel button handler of the two-button dialog; it cancels the dialog, which also fires any
 * cancel listener set on it.
 */
package pocket.act2;

import android.app.Dialog;
import android.view.View;

	class CustomDialog2BtnCancelListener implements View.OnClickListener {
		final CustomDialog2Btn outer;
		final Dialog dialog;

		CustomDialog2BtnCancelListener(CustomDialog2Btn customDialog,
				Dialog dialog) {
			this.outer = customDialog;
			this.dialog = dialog;
		}

		public void onClick(View v) {
			dialog.cancel();
		}

	}
