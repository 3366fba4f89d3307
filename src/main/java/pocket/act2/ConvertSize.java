/*
 * Converts between dp and pixels using the display density read once in the constructor.
 */
package pocket.act2;

import android.app.Activity;

/**
 * Converts between dp and pixels on this screen.
 */
public class ConvertSize {

    float density;

    public ConvertSize(Activity act) {
        density = act.getResources().getDisplayMetrics().density;
    }

    public int dp2Pixel(int dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel. For example, 11 dp at density
        // 1.5 gives 16.5 + 0.5 = 17.
        return (int) (dp * density + 0.5f);
    }

    public double pixel2Dp(int px) {
        // Returns the unrounded quotient. For example, 17 px at density 1.5 gives about 11.33.
        return px / density;
    }

    /**
     * decode and xorDecode both return their argument unchanged.
     */
    public static String decode(String str) {
        return str;
    }

    public static String xorDecode(String str) {
        return str;
    }
}
