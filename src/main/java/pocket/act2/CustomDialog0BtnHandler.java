/*
 * Dismisses CustomDialog0Btn's dialog on a MSG_DISMISS message; other message codes are ignored,
 * and a null or hidden dialog is left alone.
 */
package pocket.act2;

import android.os.Handler;
import android.os.Message;

	class CustomDialog0BtnHandler extends Handler {
		final CustomDialog0Btn outer;

		CustomDialog0BtnHandler(CustomDialog0Btn customDialog) {
			this.outer = customDialog;
		}

		@Override
		public void handleMessage(Message msg) {
			if (msg.what == CustomDialog0Btn.MSG_DISMISS) {
				if (outer.dialog != null && outer.dialog.isShowing()) {
					outer.dialog.dismiss();
				}
			}
		}
	}
