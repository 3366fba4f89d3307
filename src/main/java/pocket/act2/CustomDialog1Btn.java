/*
 * Holds the owning context of a one-button dialog, plus two pass-through string helpers.
 */
package pocket.act2;

import android.content.Context;

public class CustomDialog1Btn {

	// the screen the dialog belongs to; its close button finishes it
	Context context;

	public static String decode(String str) {
		return str;
	}

	public static String i(String str) {
		return str;
	}

}
