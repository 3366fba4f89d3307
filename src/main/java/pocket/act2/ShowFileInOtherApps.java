/*
 * Three static helpers that each return their argument unchanged; the class keeps no state.
 */
package pocket.act2;

public class ShowFileInOtherApps {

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
