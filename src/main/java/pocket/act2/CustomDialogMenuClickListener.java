/*
 * Closes the CustomDialogMenu dialog whenever one of its buttons is clicked.
 */
package pocket.act2;

import android.view.View;
import android.widget.Button;

	class CustomDialogMenuClickListener implements View.OnClickListener {
		final CustomDialogMenu outer;

		CustomDialogMenuClickListener(CustomDialogMenu customDialogMenu) {
			this.outer = customDialogMenu;
		}

		public void onClick(View view) {
			outer.dialog.cancel();
			// The view is cast to Button, so this listener must only be attached to Button views.
			Button btn = (Button) view;
			if (btn.getText().toString()
					.equals(pocket.act2.DateFormat.decode("")))
				;
			else if (btn.getText().toString()
					.equals(pocket.act2.CheckDate.decode("")))
				;
		}
	}
