/*
 * Two static helpers that each return the string passed in.
 */
package pocket.act2;

public class CustomDateFormat {

    public static String decode(String str) {
        return str;
    }

    public static String xorDecode(String str) {
        return str;
    }
}
