/*
 * Base64 round trip of text: enCodeString turns its UTF-8 bytes into one Base64 line with no line
 * breaks, and deCodeString reverses that.
 */
package pocket.act2;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * Encodes the stored secrets and the password (Base64 of the UTF-8 bytes) and decodes them back.
 */
public class DeCodeString {

    static final Charset UTF8 = Charset.forName("UTF-8");

    public DeCodeString() {
    }

    public String enCodeString(String text) {
        return Base64.encodeToString(text.getBytes(UTF8), Base64.NO_WRAP);
    }

    public String deCodeString(String code) {
        // Malformed Base64 input makes Base64.decode throw IllegalArgumentException.
        return new String(Base64.decode(code, Base64.NO_WRAP), UTF8);
    }

    public static String i(String str) {
        return str;
    }
}
