/*
 * Message helpers bound to one Activity. Ok shows an AlertDialog and restyles its message with
 * SetFont, taking the text size from the activity's shared preferences. Short and Long show
 * standard toasts. Toast and Alert inflate an app layout into a custom toast.
 */
package pocket.act2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

public class MessageBox {

	Activity activity;

	public MessageBox(Activity activity) {
		this.activity = activity;
	}

	// one-button message dialog, its message in the screen's font
	public void Ok(Activity owner, String fontKey, String title, String message) {

		// The OK button has no listener, so it only dismisses the dialog.
		AlertDialog dialog = new AlertDialog.Builder(owner)
				.setTitle(title)
				.setMessage(message)
				.setPositiveButton(android.R.string.ok, null)
				.create();
		dialog.show();

		// The message view exists only once the dialog is shown, hence show() first. parseInt
		// throws NumberFormatException when the stored size is missing or not a number.
		int textSize = Integer.parseInt(getPref(MessageBox.decode("")));
		TextView text = (TextView) dialog.findViewById(android.R.id.message);
		(new SetFont(owner)).Size(text, textSize, fontKey);
	}

	public void Short(String message) {
		android.widget.Toast.makeText(activity, message, android.widget.Toast.LENGTH_SHORT).show();
	}

	public void Long(String message) {
		android.widget.Toast.makeText(activity, message, android.widget.Toast.LENGTH_LONG).show();
	}

	// a toast in the app's own frame
	public void Toast(String message) {
		showCustomToast(R.layout.toast_layout, message, android.widget.Toast.LENGTH_SHORT);
	}

	// a toast in the warning frame, shown longer
	public void Alert(String message) {
		showCustomToast(R.layout.toast_alert, message, android.widget.Toast.LENGTH_LONG);
	}

	private void showCustomToast(int layoutId, String message, int duration) {
		// The toast's layout is inflated under the activity's toast_layout_root view.
		LayoutInflater inflater = activity.getLayoutInflater();
		View layout = inflater.inflate(layoutId,
				(ViewGroup) activity.findViewById(R.id.toast_layout_root));

		TextView text = (TextView) layout.findViewById(R.id.text);
		text.setText(message);

		// The toast is built on the application context; its duration and view are set before
		// show.
		Toast toast = new Toast(activity.getApplicationContext());
		toast.setDuration(duration);
		toast.setView(layout);
		toast.show();
	}

	private String getPref(String key) {
		SharedPreferences sharedPreferences = activity.getSharedPreferences(MessageBox.decode(""), Context.MODE_PRIVATE);
		return sharedPreferences.getString(key, "");
	}

	public static String decode(String str) {
		return str;
	}

}
