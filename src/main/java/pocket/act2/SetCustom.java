/*
 * Puts the app title in the window title and the screen title in the action bar subtitle. decode
 * and i return their argument unchanged.
 */
package pocket.act2;

import android.app.Activity;

/**
 * Titles a screen (called after setContentView).
 */
public class SetCustom {

    Activity activity;

    public SetCustom(Activity act) {
        activity = act;
    }

    /**
     * @param appTitle the app title
     * @param screenTitle the screen's own title
     */
    public void titleBar(String appTitle, String screenTitle) {
        activity.setTitle(appTitle);
        // getActionBar returns null when the theme has no action bar, and this line then throws
        // NullPointerException.
        activity.getActionBar().setSubtitle(screenTitle);
    }

    public static String decode(String str) {
        return str;
    }

    public static String i(String str) {
        return str;
    }
}
