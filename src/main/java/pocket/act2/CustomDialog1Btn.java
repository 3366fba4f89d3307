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

public class CustomDialog1Btn {

	Context context;

	double scaleFactor;

	int textSize;

	Typeface fontNormal;

	public CustomDialog1Btn(Activity activity) {
		this.context = activity;
		fontNormal = ((MyPocketAct) activity.getApplication()).getFontNormal();

		textSize = Integer.parseInt(getPref(CustomDialog1Btn.i("")));

		scaleFactor = Double.parseDouble(getPref(CustomDialog1Btn.decode("")));

		if (scaleFactor > 1.23)
			textSize -= 2;
		else if ((scaleFactor >= 1.125) && (scaleFactor <= 1.23))
			textSize -= 1;
	}

	// a message with one button; the button closes the dialog and the screen
	public void show(String header, String message) {

		final Dialog dialog = new Dialog(context);

		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.custom_dialog1btn);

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

		LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.LinearLayoutBtn);
		LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
		int marginVer = (int) (scaleFactor * 15 * scale + 0.5f);
		lp1.setMargins(0, marginVer, 0, 0);
		linearLayout.setLayoutParams(lp1);

		Button btnOk = (Button) dialog.findViewById(R.id.btnOk);
		LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) btnOk.getLayoutParams();
		int marginBtnOk = (int) (scaleFactor * 2 * scale + 0.5f);
		lp2.setMargins(marginBtnOk, marginBtnOk, marginBtnOk, marginBtnOk);
		btnOk.setLayoutParams(lp2);

		dialog.setCancelable(true);

		applyTextSize(btnOk, textSize);

		btnOk.setOnClickListener(new CustomDialog1CloseClickListener(this, dialog));

		// set the title and the message
		TextView txTitle = (TextView) dialog.findViewById(R.id.txTitle);

		applyTextSize(txTitle, textSize + 2);
		txTitle.setTypeface(fontNormal, Typeface.BOLD);
		txTitle.setText(header);

		applyTextSize(text, textSize + 1);
		text.setPadding(0, 0, marginBtnOk, 0);
		text.setText(message);

		dialog.show();
	}

	private void applyTextSize(TextView textView, int size) {
		(new SetFont((Activity) context)).Size(textView, size, "");
	}

	private String getPref(String key) {
		SharedPreferences sharedPreferences = ((Activity) context).getSharedPreferences(CustomDialog1Btn.i(""), 0);
		return sharedPreferences.getString(key, "");
	}

	public static String decode(String str) {
		return str;
	}

	public static String i(String str) {
		return str;
	}

}
