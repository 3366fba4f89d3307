/*
 * forDb, forShow and isDateValid all rest on one strict parse that accepts only whole, real dates.
 * The two converters give back their input unchanged when that parse fails, so for non-null input
 * they never throw or return null.
 */
package pocket.act2;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Converts dates between the shown pattern and the stored yyyy-MM-dd.
 */
public class DateFormat {

    /**
     * The pattern dates are stored in
     */
    static final String DB_PATTERN = "yyyy-MM-dd";

    /**
     * @param date a date in the shown pattern
     * @param pattern the shown pattern
     * @return the date as yyyy-MM-dd, or the text unchanged when it is no date in the pattern
     */
    public static String forDb(String date, String pattern) {
        return convert(date, pattern, DB_PATTERN);
    }

    /**
     * @param date a date as yyyy-MM-dd
     * @param pattern the shown pattern
     * @return the date in the shown pattern, or the text unchanged when it is no yyyy-MM-dd date
     */
    public static String forShow(String date, String pattern) {
        return convert(date, DB_PATTERN, pattern);
    }

    /**
     * @param date a date
     * @param pattern its pattern
     * @return true when the whole text is a real date in the pattern
     */
    public static boolean isDateValid(String date, String pattern) {
        return parse(date, pattern) != null;
    }

    private static String convert(String date, String fromPattern, String toPattern) {
        Date d = parse(date, fromPattern);
        if (d == null) {
            return date;
        }
        // Locale.US keeps digits and month names the same whatever the device's locale is.
        return new SimpleDateFormat(toPattern, Locale.US).format(d);
    }

    /**
     * @return the date, or null when the text is not a whole, real date in the pattern
     */
    private static Date parse(String date, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.US);
        // Strict parsing rejects a day such as February 30 instead of rolling it over into March.
        sdf.setLenient(false);
        ParsePosition pos = new ParsePosition(0);
        // Surrounding spaces are trimmed first, so they are accepted.
        Date d = sdf.parse(date.trim(), pos);
        // The parser stops after the date, so the index check is what rejects any text left over
        // behind it.
        if (d == null || pos.getIndex() != date.trim().length()) {
            return null;
        }
        return d;
    }

    public static String decode(String str) {
        return str;
    }

    public static String xorDecode(String str) {
        return str;
    }
}
