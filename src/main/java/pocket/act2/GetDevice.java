/*
 * Reads device facts from android.os.Build; androidVersion trims the release string to at most two
 * dot-separated parts.
 */
package pocket.act2;

import android.os.Build;

/**
 * Facts about the device.
 */
public class GetDevice {

    /**
     * @return the Android version as a plain number, major[.minor] ("7.1", "15")
     */
    public static String androidVersion() {
        // split takes a regular expression, so the dot is escaped; "7.1.2" gives "7.1".
        String[] parts = Build.VERSION.RELEASE.split("\\.");
        if (parts.length > 1) {
            return parts[0] + "." + parts[1];
        }
        return parts[0];
    }

    public static String decode(String str) {
        return str;
    }

    public static String xorDecode(String str) {
        return str;
    }
}
