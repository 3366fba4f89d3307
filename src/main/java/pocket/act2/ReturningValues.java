/*
 * Keeps one string, empty until setStringValue is called. It hands that string back either as is
 * or wrapped in a SpannableString with a RelativeSizeSpan of TITLE_SCALE over its whole length.
 * decode returns its argument unchanged.
 */
package pocket.act2;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;

/**
 * Holds a menu title and gives it back plain or enlarged.
 */
public class ReturningValues {

    /**
     * How much larger the menu titles are drawn
     */
    static final float TITLE_SCALE = 1.2f;

    Activity activity;

    String stringValue = "";

    public ReturningValues(Activity act) {
        activity = act;
    }

    /**
     * @param text a text
     * @return the text, enlarged
     */
    public CharSequence convertToSpan(String text) {
        SpannableString span = new SpannableString(text);
        // EXCLUSIVE_EXCLUSIVE means text inserted later at either end is not enlarged. An empty
        // text gets a zero-length span.
        span.setSpan(new RelativeSizeSpan(TITLE_SCALE), 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    public void setStringValue(String value) {
        stringValue = value;
    }

    public CharSequence getSpanValue() {
        // A new span is built on each call, so it always reflects the current stringValue.
        return convertToSpan(stringValue);
    }

    public String getStringValue() {
        return stringValue;
    }

    public static String decode(String str) {
        return str;
    }
}
