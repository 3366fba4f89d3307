/*
 * Static helpers that return their argument unchanged.
 */
package pocket.act2;

public class ConvertFontSize {

    public static String decode(String str) {
        return str;
    }

    public static String i(String str) {
        return str;
    }
}
