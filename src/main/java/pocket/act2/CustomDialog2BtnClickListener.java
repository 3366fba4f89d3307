/*
 * Confirm button handler for CustomDialog2Btn: runs the dialog's confirmAction first and only then
 * cancels the dialog.
 */
package pocket.act2;

import android.app.Dialog;
import android.view.View;

	class CustomDialog2BtnClickListener implements View.OnClickListener {
		final CustomDialog2Btn outer;
		final Dialog dialog;

		CustomDialog2BtnClickListener(CustomDialog2Btn customDialog,
				Dialog dialog) {
			this.outer = customDialog;
			this.dialog = dialog;
		}

		public void onClick(View v) {
			outer.confirmAction();
			dialog.cancel();
		}

	}
