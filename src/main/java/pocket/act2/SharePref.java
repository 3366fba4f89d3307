/*
 * Wraps one private SharedPreferences file. Strings are stored and read by key, and a missing key
 * reads as the empty string. A list is stored as a single string of its items joined by
 * LIST_SEPARATOR and split again on read.
 */
package pocket.act2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Reads and writes the app's preferences.
 */
public class SharePref {

    /**
     * Separator of the items of a saved list (the items are one-line texts)
     */
    static final String LIST_SEPARATOR = "\n";

    SharedPreferences preferences;

    public SharePref(Activity act) {
        preferences = act.getSharedPreferences(SharePref.decode(""), Context.MODE_PRIVATE);
    }

    public void save(String key, String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        // commit writes synchronously on the calling thread, and its success result is discarded.
        editor.commit();
    }

    public String read(String key) {
        return preferences.getString(key, "");
    }

    public void saveArrayList(ArrayList<String> list, String key) {
        save(key, TextUtils.join(LIST_SEPARATOR, list));
    }

    public ArrayList<String> getArrayList(String key) {
        ArrayList<String> list = new ArrayList<String>();
        String saved = read(key);
        // A missing or empty value gives an empty list, so a saved list holding one empty item
        // comes back empty. The limit -1 keeps trailing empty items: a saved "a\n\nb\n" reads back
        // as a, empty, b, empty.
        if (saved.length() > 0) {
            list.addAll(Arrays.asList(saved.split(LIST_SEPARATOR, -1)));
        }
        return list;
    }

    public static String decode(String str) {
        return str;
    }

    public static String xorDecode(String str) {
        return str;
    }
}
