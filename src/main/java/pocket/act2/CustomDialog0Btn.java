/*
 * Builds styled pop-up dialogs whose text size and margins follow two values stored in shared
 * preferences. The constructor reads the text size and scale factor once and lowers the text size
 * for larger scales. showExit opens a cancelable one-button dialog. show and showAlert both go
 * through showDialog, which opens a bottom-anchored dialog with no buttons and schedules a dismiss
 * message after a given time. The context must be an Activity, since every method casts it to one.
 */
package pocket.act2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CustomDialog0Btn {

	Context context;
	
	double scaleFactor;
	
	Dialog dialog;
	
	/**
	 * Receives the delayed MSG_DISMISS message posted by showDialog.
	 */
	private Handler dismissHandler = new CustomDialog0BtnHandler(this);
	  
	int textSize;
	
	double baseScale;
	
	Typeface fontNormal;
	Typeface fontBold;
	    
	/**
	 * Static, so every instance shares it and each showDialog call overwrites it for all.
	 */
	static int displayTime = 5000;

	static final int MSG_DISMISS = 0;
	  
	private Handler handler;

	public void showExit(String header, String message) {
				    
		// This local dialog shadows the dialog field, so showExit leaves the field unchanged.
		final Dialog dialog = new Dialog(context);

		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	    dialog.setContentView(R.layout.custom_dialog1btn);

	    float scale = (((Activity)context)).getResources().getDisplayMetrics( ).density;
	    
	    LinearLayout linearLayoutm = (LinearLayout) dialog.findViewById(R.id.LinearLayoutm);
        LinearLayout.LayoutParams lpm = (LinearLayout.LayoutParams) linearLayoutm.getLayoutParams();
        // Converts dp to pixels, rounded to the nearest pixel. Example: scaleFactor 1.0 and
        // density 2.0 give 10*2+0.5 = 20.5, truncated to 20 px.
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
        
        Button btnOk = (Button) dialog.findViewById(R.id.btnOk);
        LinearLayout.LayoutParams btnOkParams = (LinearLayout.LayoutParams) btnOk.getLayoutParams();
        int marginBtnOk = (int) (scaleFactor * 2 * scale + 0.5f);
        btnOkParams.setMargins(marginBtnOk, marginBtnOk, marginBtnOk, marginBtnOk); 
        btnOk.setLayoutParams(btnOkParams);
        
        dialog.setCancelable(true);

        applyTextSize(btnOk, textSize);
	    
        btnOk.setTextColor(Color.BLACK);
	    
        // The OK button's listener receives this local dialog.
        btnOk.setOnClickListener(new CustomDialog0BtnCancelListener(this, dialog));

	    // set the title and the message
	    final TextView txTitle = (TextView) dialog.findViewById(R.id.txTitle);
	    
	    applyTextSize(txTitle, textSize+2);
	    txTitle.setTypeface(fontNormal, Typeface.BOLD);
	    txTitle.setText(header);
         
	    applyTextSize(text, textSize+1);
	    text.setPadding(0, 0, (int) (scaleFactor * 2 * scale + 0.5f), 0); 
	    // The message has a fixed suffix appended before it is shown.
	    text.setText(message + AlertDialogMsg.i(""));

	    dialog.show();
    }

public CustomDialog0Btn(Context context){
    this.context = context;
    loadFonts();
    handler = new Handler();

	// Both preferences must hold numeric strings, since getPref falls back to an empty string and
	// parsing that throws.
	textSize = Integer.parseInt(getPref(BuildConfig.i("")));
	
    scaleFactor = Double.parseDouble(getPref(AlertDialogMsg.i("")));
	
    // Larger scales shrink the text: scaleFactor 1.3 takes 2 off, 1.2 takes 1 off (16 becomes 15),
    // and below 1.125 the size is kept.
    if (scaleFactor>1.23)		
		textSize-=2;
	else if ((scaleFactor >= 1.125) && (scaleFactor<=1.23))
		textSize-=1;
	
}

	private void loadFonts()
{
	fontNormal = ((MyPocketAct) ((Activity) context).getApplication()).getFontNormal();
	fontBold = ((MyPocketAct) ((Activity) context).getApplication()).getFontBold();
}

	private void applyTextSize(TextView textView, int size)
{
	(new SetFont(((Activity)context))).Size(textView, size, "");
}

	private void showDialog(String header, String message, int time, boolean error)
	{
		displayTime = time;
		
	    // Stored in the field, unlike in showExit.
	    dialog = new Dialog(context);
	    // remove the dialog's title
	    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	    // inflate the layout
	    dialog.setContentView(R.layout.custom_dialog0btn);

	    // make the background transparent

	    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

	    float scale = ((Activity) context).getResources().getDisplayMetrics( ).density;
	    
	    LinearLayout linearLayoutm = (LinearLayout) dialog.findViewById(R.id.LinearLayoutm);
	    LinearLayout.LayoutParams lpm = (LinearLayout.LayoutParams) linearLayoutm.getLayoutParams(); 
	    int marginPixels = (int) (scaleFactor * 1 * scale + 0.5f);
	    lpm.setMargins(marginPixels, marginPixels, marginPixels, marginPixels); 
	    linearLayoutm.setLayoutParams(lpm);
	    
	    TextView text = (TextView) dialog.findViewById(R.id.txMessage);
	    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) text.getLayoutParams();
	    int margin = (int) (scaleFactor * 1 * scale + 0.5f);
	    lp.setMargins(margin, margin, 0, 0); 
	    text.setLayoutParams(lp);

	    dialog.setCancelable(true);

        int padding = (int) (scaleFactor * 2 * scale + 0.5f);
        text.setPadding(0, padding, padding, 0);

	    text.setText(message); 

	    applyTextSize(text, textSize);

	    // Error dialogs show yellow text; otherwise the layout's own colour is kept.
	    if (error)
	    	text.setTextColor(Color.YELLOW);

	    dialog.show();

        // dismiss the dialog after the display time
        dismissHandler.sendEmptyMessageDelayed(MSG_DISMISS, displayTime);

		DisplayMetrics displayMetrics = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		int width = displayMetrics.widthPixels;
		int height = displayMetrics.heightPixels;

		WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		params.copyFrom(dialog.getWindow().getAttributes());
		// Width is 90 percent of the display width, for example 1080 px gives 972 px. Height wraps
		// the content.
		params.width = (int)(width * 0.9f);
		params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

		params.gravity = Gravity.BOTTOM;
		// These window attributes are applied after show(), replacing the copied ones.
		dialog.getWindow().setAttributes(params);

	}


public void show(String header, String message, int time){

	showDialog(header, message, time, false);
}

public void showAlert(String header, String message, int time){

	showDialog(header, message, time, true);
}

private String getPref(String key)
{
	SharedPreferences sharedPreferences;

	// Values come from one named private preferences file; a missing key yields an empty string.
	sharedPreferences =  ((Activity) context).getSharedPreferences(BuildConfig.i(""), Context.MODE_PRIVATE);
    return sharedPreferences.getString(key, "");
}

}
