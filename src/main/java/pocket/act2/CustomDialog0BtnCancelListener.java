/*
 * Cancel button handler for CustomDialog0Btn: cancels the dialog and then finishes the activity
 * that serves as the custom dialog's context.
 */
package pocket.act2;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

	class CustomDialog0BtnCancelListener implements View.OnClickListener {
		final CustomDialog0Btn customDialog;
		final Dialog dialog;

		CustomDialog0BtnCancelListener(CustomDialog0Btn customDialog,
				Dialog dialog) {
			this.customDialog = customDialog;
			this.dialog = dialog;
		}

		public void onClick(View view) {
			// The context is cast to Activity, so the dialog must be built with an Activity
			// context or the click throws ClassCastException.
			dialog.cancel();
			((Activity) customDialog.context).finish();
		}

	}
