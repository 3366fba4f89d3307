package pocket.act2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CustomDialog2BtnEditText {

	Context context;

	double scaleFactor;

	int textSize;

	Typeface fontNormal;

	// what the OK button confirms
	String actionKey;

	EditText txEditText;

	public CustomDialog2BtnEditText(Activity activity) {
		this.context = activity;
		fontNormal = ((MyPocketAct) activity.getApplication()).getFontNormal();

		textSize = Integer.parseInt(getPref(CustomDialog2BtnEditText.decode("")));

		scaleFactor = Double.parseDouble(getPref(CustomDialog2BtnEditText.xorDecode("")));

		if (scaleFactor > 1.23)
			textSize -= 2;
		else if ((scaleFactor >= 1.125) && (scaleFactor <= 1.23))
			textSize -= 1;
	}

	public void show(String header, String message, String actionKey) {

		this.actionKey = actionKey;

		final Dialog dialog = new Dialog(context);

		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.custom_dialog2btn_edittext);

		float scale = ((Activity) context).getResources().getDisplayMetrics().density;

		LinearLayout linearLayoutm = (LinearLayout) dialog.findViewById(R.id.LinearLayoutm);
		LinearLayout.LayoutParams lpm = (LinearLayout.LayoutParams) linearLayoutm.getLayoutParams();
		int marginm = (int) (scaleFactor * 10 * scale + 0.5f);
		lpm.setMargins(marginm, marginm, marginm, marginm);
		linearLayoutm.setLayoutParams(lpm);

		TextView text = (TextView) dialog.findViewById(R.id.txMessage);
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) text.getLayoutParams();
		int margin = (int) (scaleFactor * 10 * scale + 0.5f);
		lp.setMargins(margin, margin, 0, 0);
		text.setLayoutParams(lp);

		txEditText = (EditText) dialog.findViewById(R.id.txEditText);
		LinearLayout.LayoutParams lpe = (LinearLayout.LayoutParams) txEditText.getLayoutParams();
		lpe.setMargins(margin, margin, margin, 0);
		txEditText.setLayoutParams(lpe);

		LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.LinearLayoutBtn);
		LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
		int marginVer = (int) (scaleFactor * 15 * scale + 0.5f);
		lp1.setMargins(0, marginVer, 0, 0);
		linearLayout.setLayoutParams(lp1);

		int marginBtn = (int) (scaleFactor * 2 * scale + 0.5f);

		Button btnOk = (Button) dialog.findViewById(R.id.btnOk);
		LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) btnOk.getLayoutParams();
		lp2.setMargins(marginBtn, marginBtn, marginBtn, marginBtn);
		btnOk.setLayoutParams(lp2);

		Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);
		LinearLayout.LayoutParams lp3 = (LinearLayout.LayoutParams) btnCancel.getLayoutParams();
		lp3.setMargins(marginBtn, marginBtn, marginBtn, marginBtn);
		btnCancel.setLayoutParams(lp3);

		dialog.setCancelable(true);

		applyTextSize(btnOk, textSize);
		applyTextSize(btnCancel, textSize);
		applyTextSize(txEditText, textSize);

		btnOk.setOnClickListener(new CustomDialogOkListener(this, dialog));
		btnCancel.setOnClickListener(new CustomDialogCancelListener(this, dialog));

		// set the title and the message
		TextView txTitle = (TextView) dialog.findViewById(R.id.txTitle);

		applyTextSize(txTitle, textSize + 2);
		txTitle.setTypeface(fontNormal, Typeface.BOLD);
		txTitle.setText(header);

		applyTextSize(text, textSize + 1);
		text.setPadding(0, 0, marginBtn, 0);
		text.setText(message);

		dialog.show();
	}

	// OK was pressed: hand the typed text to the owner's action
	void closeDialog() {
		String typed = txEditText.getText().toString();
		if (context instanceof BalanceSheet)
			((BalanceSheet) context).doCreateBeginningBalance(typed);
	}

	private void applyTextSize(TextView textView, int size) {
		(new SetFont((Activity) context)).Size(textView, size, "");
	}

	private String getPref(String key) {
		SharedPreferences sharedPreferences = ((Activity) context).getSharedPreferences(CustomDialog2BtnEditText.decode(""), 0);
		return sharedPreferences.getString(key, "");
	}

	public static String decode(String str) {
		return str;
	}

	public static String xorDecode(String str) {
		return str;
	}

}
