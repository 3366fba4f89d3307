/*
 * Application object created once per process. onCreate fills the fonts from built-in typefaces,
 * reads the title from resources and sets the working year to the current calendar year. Screens
 * reach it through getApplication() and the getters. Only the working year and edit mode change
 * afterwards, and neither is saved, so both return to their defaults when the process restarts.
 * The date pattern alone is read from shared preferences on each call.
 */
package pocket.act2;

import android.app.Application;
import android.graphics.Typeface;

import java.util.Calendar;

/**
 * The application: fonts, the app title, the working year, the date pattern and edit mode shared by every screen.
 */
public class MyPocketAct extends Application {

    /**
     * Fonts (the machine's own; the app has no font assets)
     */
    private Typeface fontNormal, fontBold, thaiFont1, fontStyle1, fontPlain;

    /**
     * The app title, passed on to the title bars and dialogs
     */
    private String appTitle;

    /**
     * The working year (four digits); it also names the year's database
     */
    private String workingYear;

    /**
     * Edit mode on/off: off, as BalanceSheet starts; Config's check box switches it
     */
    private boolean editMode = false;

    @Override
    public void onCreate() {
        super.onCreate();
        fontNormal = Typeface.DEFAULT;
        fontBold = Typeface.DEFAULT_BOLD;
        thaiFont1 = Typeface.SANS_SERIF;
        fontStyle1 = Typeface.SERIF;
        fontPlain = Typeface.MONOSPACE;
        appTitle = getString(R.string.app_name);
        // Mainmenu parses this with Integer.parseInt to pick a spinner index, so it must stay a
        // plain year number.
        workingYear = Integer.toString(Calendar.getInstance().get(Calendar.YEAR));
    }

    public Typeface getFontNormal() {
        return fontNormal;
    }

    public Typeface getFontBold() {
        return fontBold;
    }

    public Typeface getThaiFont1() {
        return thaiFont1;
    }

    public Typeface getFontStyle1() {
        return fontStyle1;
    }

    public Typeface getFontPlain() {
        return fontPlain;
    }

    public String getAppTitle() {
        return appTitle;
    }

    public String getWorkingYear() {
        return workingYear;
    }

    public void setWorkingYear(String year) {
        // No check is made here; the value stands until it is changed again or the process ends.
        workingYear = year;
    }

    /**
     * @return the pattern dates are shown and typed in: Config's stored choice, else its first pattern
     */
    public String getDateFormat() {
        // Read on every call, so a change written to that preference is seen on the next call.
        return getSharedPreferences(ConvertFontSize.decode(""), MODE_PRIVATE)
                .getString(ShowFileInOtherApps.decode(""), Config.dateFormats[0]);
    }

    public boolean getEditModeStatus() {
        return editMode;
    }

    public void setEditModeStatus(boolean status) {
        editMode = status;
    }
}
