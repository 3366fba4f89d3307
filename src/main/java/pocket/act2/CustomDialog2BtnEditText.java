/*
 * Variant of the confirm dialog with a text field: it swaps in its own layout, places and sizes
 * the field in setUp, gives Cancel its own listener there, and on OK passes the typed text to the
 * owner.
 */
package pocket.act2;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

// the confirm dialog with a field for a typed value
public class CustomDialog2BtnEditText extends CustomDialog2Btn {

	EditText txEditText;

	public CustomDialog2BtnEditText(Activity activity) {
		super(activity);
	}

	int layout() {
		return R.layout.custom_dialog2btn_edittext;
	}

	void setUp(Dialog dialog, Button btnCancel, int margin) {
		txEditText = (EditText) dialog.findViewById(R.id.txEditText);
		LinearLayout.LayoutParams txEditTextParams = (LinearLayout.LayoutParams) txEditText.getLayoutParams();
		txEditTextParams.setMargins(margin, margin, margin, 0);
		txEditText.setLayoutParams(txEditTextParams);
		applyTextSize(txEditText, textSize);
		// Replaces the Cancel listener that the base class set just before calling setUp.
		btnCancel.setOnClickListener(new CustomDialogCancelListener(this, dialog));
	}

	// OK was pressed: hand the typed text to the owner's action
	void confirmAction() {
		String typed = txEditText.getText().toString();
		// Only an owner that is a BalanceSheet acts on the text; any other owner does nothing on
		// OK.
		if (context instanceof BalanceSheet)
			((BalanceSheet) context).doCreateBeginningBalance(typed);
	}

}
