/*
 * Builds a two-button confirm dialog sized from the user's text size and scale preferences. The
 * constructor reads both preferences once; showParam stores actionKey and param, inflates the
 * layout, sets margins and text sizes, and wires OK and Cancel. confirmAction then runs the step
 * that fits the owning activity's class, using the stored actionKey and param. Subclasses change
 * the layout through layout() and add their own views through setUp, which showParam calls once
 * the buttons are wired.
 */
package pocket.act2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CustomDialog2Btn {

	Context context;

	double scaleFactor;

	int textSize;

	Typeface fontNormal;

	// what the OK button confirms, and the value it goes with
	String actionKey;
	String param;

	public CustomDialog2Btn(Activity activity) {
		this.context = activity;
		fontNormal = ((MyPocketAct) activity.getApplication()).getFontNormal();

		// Both preferences are stored as strings; a missing or non-numeric value makes parseInt or
		// parseDouble throw here.
		textSize = Integer.parseInt(getPref(CustomDialog2Btn.i("")));

		scaleFactor = Double.parseDouble(getPref(CustomDialog2Btn.decode("")));

		// Large scales shrink the text: above 1.23 by 2, from 1.125 to 1.23 by 1; e.g. scale 1.2
		// with size 16 gives 15.
		if (scaleFactor > 1.23)
			textSize -= 2;
		else if ((scaleFactor >= 1.125) && (scaleFactor <= 1.23))
			textSize -= 1;
	}

	public void show(String header, String message, String actionKey) {
		showParam(header, message, actionKey, "");
	}

	public void showParam(String header, String message, String actionKey, String param) {

		this.actionKey = actionKey;
		this.param = param;

		// A new Dialog is made on each call, while actionKey and param keep only the values of the
		// last call.
		final Dialog dialog = new Dialog(context);

		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(layout());

		float scale = ((Activity) context).getResources().getDisplayMetrics().density;

		LinearLayout linearLayoutm = (LinearLayout) dialog.findViewById(R.id.LinearLayoutm);
		LinearLayout.LayoutParams lpm = (LinearLayout.LayoutParams) linearLayoutm.getLayoutParams();
		// Converts dp to pixels with rounding: at scaleFactor 1.0 and density 2.0, 10 * 1.0 * 2.0
		// + 0.5 = 20.5, cast to 20 pixels.
		int marginm = (int) (scaleFactor * 10 * scale + 0.5f);
		lpm.setMargins(marginm, marginm, marginm, marginm);
		linearLayoutm.setLayoutParams(lpm);

		TextView text = (TextView) dialog.findViewById(R.id.txMessage);
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) text.getLayoutParams();
		int margin = (int) (scaleFactor * 10 * scale + 0.5f);
		lp.setMargins(margin, margin, 0, 0);
		text.setLayoutParams(lp);

		LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.LinearLayoutBtn);
		LinearLayout.LayoutParams btnRowParams = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
		int marginVer = (int) (scaleFactor * 15 * scale + 0.5f);
		btnRowParams.setMargins(0, marginVer, 0, 0);
		linearLayout.setLayoutParams(btnRowParams);

		int marginBtn = (int) (scaleFactor * 2 * scale + 0.5f);

		Button btnOk = (Button) dialog.findViewById(R.id.btnOk);
		LinearLayout.LayoutParams btnOkParams = (LinearLayout.LayoutParams) btnOk.getLayoutParams();
		btnOkParams.setMargins(marginBtn, marginBtn, marginBtn, marginBtn);
		btnOk.setLayoutParams(btnOkParams);

		Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);
		LinearLayout.LayoutParams btnCancelParams = (LinearLayout.LayoutParams) btnCancel.getLayoutParams();
		btnCancelParams.setMargins(marginBtn, marginBtn, marginBtn, marginBtn);
		btnCancel.setLayoutParams(btnCancelParams);

		dialog.setCancelable(true);

		applyTextSize(btnOk, textSize);
		applyTextSize(btnCancel, textSize);

		btnOk.setOnClickListener(new CustomDialog2BtnClickListener(this, dialog));
		btnCancel.setOnClickListener(new CustomDialog2BtnCancelListener(this, dialog));
		// setUp runs after the buttons have listeners, so a subclass can replace the Cancel
		// listener set just above.
		setUp(dialog, btnCancel, margin);

		// set the title and the message
		TextView txTitle = (TextView) dialog.findViewById(R.id.txTitle);

		// The title is two sizes above the button text and the message one size above it.
		applyTextSize(txTitle, textSize + 2);
		txTitle.setTypeface(fontNormal, Typeface.BOLD);
		txTitle.setText(header);

		applyTextSize(text, textSize + 1);
		text.setPadding(0, 0, marginBtn, 0);
		text.setText(message);

		dialog.show();
	}

	int layout() {
		return R.layout.custom_dialog2btn;
	}

	// the variants' own views (CustomDialog2BtnEditText)
	void setUp(Dialog dialog, Button btnCancel, int margin) {
	}

	// OK was pressed: carry out the action the owner asked to confirm
	void confirmAction() {
		Activity owner = (Activity) context;

		// The owner's class picks the action; an owner not listed here makes OK do nothing.
		if (owner instanceof ActDetailCard2) {
			((ActDetailCard2) owner).deleteActDetail();
		} else if (owner instanceof MainInfo2) {
			((MainInfo2) owner).deleteProc();
		} else if (owner instanceof PersonInfoCard) {
			((PersonInfoCard) owner).deleteDetail();
		} else if (owner instanceof Cat1Card) {
			((Cat1Card) owner).deleteCat1();
		} else if (owner instanceof LotteryCard) {
			// not found: add it; else: delete the chosen one
			if (actionKey.equals(SetFont.decode("")))
				((LotteryCard) owner).addLotto();
			else
				((LotteryCard) owner).deleteLotto();
		} else if (owner instanceof SearchTransaction2) {
			// the result was set by callBack() before asking
			owner.finish();
		} else if (owner instanceof CurrentList2) {
			// param holds two values joined by the separator; the text before its first occurrence
			// and the text after it go to showActList, so param must contain it.
			String separator = DeCodeString.i("");
			int at = param.indexOf(separator);
			((CurrentList2) owner).showActList(param.substring(0, at),
					param.substring(at + separator.length()));
		}
	}

	/**
	 * Applies the size through a SetFont bound to the owning activity.
	 */
	void applyTextSize(TextView textView, int size) {
		(new SetFont((Activity) context)).Size(textView, size, "");
	}

	private String getPref(String key) {
		// All settings come from one private preferences file; a missing key yields empty text.
		SharedPreferences sharedPreferences = ((Activity) context).getSharedPreferences(CustomDialog2Btn.i(""), Context.MODE_PRIVATE);
		return sharedPreferences.getString(key, "");
	}

	public static String decode(String str) {
		return str;
	}

	public static String i(String str) {
		return str;
	}

	public static String xorDecode(String str) {
		return str;
	}

}
