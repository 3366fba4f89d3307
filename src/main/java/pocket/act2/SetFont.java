/*
 * Sets a TextView's size in scaled pixels and replaces its typeface with the application's normal
 * font, keeping the view's current style. The three static helpers return their argument
 * unchanged.
 */
package pocket.act2;

import android.app.Activity;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * Sets the text size and the app's typeface of a view.
 */
public class SetFont {

    Activity activity;

    public SetFont(Activity act) {
        activity = act;
    }

    /**
     * @param view the view
     * @param size text size in sp
     * @param fontKey the caller's font key (the app title); every key gets the app's normal font
     */
    public void Size(TextView view, int size, String fontKey) {
        // COMPLEX_UNIT_SP scales with the user's font-size setting. For example, 16 becomes 16 sp.
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        Typeface current = view.getTypeface();
        // A view with no typeface yet counts as NORMAL, and a bold view stays bold in the new
        // font.
        int style = (current == null) ? Typeface.NORMAL : current.getStyle();
        // The cast requires the application object to be MyPocketAct. fontKey is never read.
        view.setTypeface(((MyPocketAct) activity.getApplication()).getFontNormal(), style);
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
