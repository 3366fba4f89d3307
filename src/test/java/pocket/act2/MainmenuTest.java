/*
 * Robolectric tests of Mainmenu and the screens it leads to. Each test launches a fresh Mainmenu,
 * clicks a view and reads the intent its shadow recorded, or follows on into Config,
 * SearchTransaction2, BalanceSheet or CalendarView to check that stored settings reach them. The
 * launch, click and openConfig helpers chain together, and openConfig builds Config from the very
 * intent the settings button started. Database tests read each helper's static dbPath by
 * reflection.
 */
package pocket.act2;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class MainmenuTest {

    private Mainmenu launch() {
        return Robolectric.buildActivity(Mainmenu.class).setup().get();
    }

    private Intent click(Mainmenu menu, int id) {
        menu.findViewById(id).performClick();
        // This returns null when the click started nothing, which the gated-button test relies on.
        return shadowOf(menu).getNextStartedActivity();
    }

    // the text size SearchTransaction2 opens with, in sp (its year button is drawn at the stored size)
    private float searchScreenTextSize(Context context) {
        SearchTransaction2 search = Robolectric.buildActivity(SearchTransaction2.class).setup().get();
        float px = ((Button) search.findViewById(R.id.BtnYear)).getTextSize();
        // getTextSize is in pixels, and dividing by the pixel size of 1 sp gives sp; for example,
        // 36 px at a scale of 2 is 18 sp.
        return px / TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1, context.getResources().getDisplayMetrics());
    }

    // a database helper's dbPath is fixed when the class loads, so later tests of a run keep the first test's storage
    // folder: read it from the class
    private String dbFolder(Class<?> helper) throws Exception {
        Field dbPath = helper.getDeclaredField("dbPath");
        // getDeclaredField finds the field whatever its access, setAccessible opens it, and
        // get(null) reads it as a static field.
        dbPath.setAccessible(true);
        return (String) dbPath.get(null);
    }

    private Config openConfig(Mainmenu menu) {
        Intent intent = click(menu, R.id.BtnConfig);
        Config config = Robolectric.buildActivity(Config.class, intent).setup().get();
        // Idling runs what the main looper has queued, such as posted selection callbacks, before
        // the test reads Config.
        shadowOf(getMainLooper()).idle();
        return config;
    }

    @Test
    public void balanceButtonStartsBalanceSheet() {
        assertEquals(BalanceSheet.class.getName(), click(launch(), R.id.btnBal).getComponent().getClassName());
    }

    @Test
    public void profitButtonStartsProfitSheet2() {
        assertEquals(ProfitSheet2.class.getName(), click(launch(), R.id.BtnProfit).getComponent().getClassName());
    }

    @Test
    public void currentButtonStartsCurrentList() {
        // The main menu's current button starts CurrentList, while the search screens start
        // CurrentList2.
        assertEquals(CurrentList.class.getName(), click(launch(), R.id.BtnCurrent).getComponent().getClassName());
    }

    @Test
    public void startInstallsBothDatabasesAndATypedPasswordReachesItsQuery() throws Exception {
        Mainmenu menu = launch();
        // Both files exist as soon as launch returns, so installing them is part of Mainmenu's
        // start.
        assertTrue(new File(dbFolder(AccountMemoHelper.class) + "AccountDbMemo.db3").exists());
        assertTrue(new File(dbFolder(AccountDbHelper.class) + "AccountDb").exists());
        // Typing any text fires the field's watcher, which runs the password query. The test
        // passes only when that query throws IllegalStateException with the message Invalid
        // tables, and it fails if the query returns normally.
        try {
            menu.txPassword.setText("1");
            fail("the stored password's query ran");
        } catch (IllegalStateException e) {
            assertEquals("Invalid tables", e.getMessage());
        }
    }

    @Test
    public void settingsButtonStartsConfig() {
        assertEquals(Config.class.getName(), click(launch(), R.id.BtnConfig).getComponent().getClassName());
    }

    @Test
    public void gatedButtonsSetBtnPressAndShowThePasswordField() {
        Mainmenu menu = launch();
        // The long press first makes the backup, restore and edit-password buttons visible.
        menu.findViewById(R.id.BtnMenuOption).performLongClick();
        int[] ids = {R.id.BtnActDetail, R.id.BtnActStructure, R.id.btnBackup, R.id.btnRestore, R.id.btnEditPassword};
        String[] presses = {"transaction", "structure", "backup", "restore", "newpass"};
        for (int i = 0; i < ids.length; i++) {
            // None of the five buttons starts an activity. Each one only records its name in
            // btnPress, for example transaction for BtnActDetail, and shows the password field.
            assertNull(click(menu, ids[i]));
            assertEquals(presses[i], menu.btnPress);
            assertEquals(View.VISIBLE, menu.txPassword.getVisibility());
        }
    }

    @Test
    public void longPressShowsAndHidesTheThreeButtons() {
        Mainmenu menu = launch();
        int[] ids = {R.id.btnBackup, R.id.btnRestore, R.id.btnEditPassword};
        // The first long press makes the three buttons VISIBLE and the second makes them INVISIBLE
        // rather than GONE; performLongClick returns true both times.
        for (int visibility : new int[] {View.VISIBLE, View.INVISIBLE}) {
            assertTrue(menu.findViewById(R.id.BtnMenuOption).performLongClick());
            for (int id : ids) {
                assertEquals(visibility, menu.findViewById(id).getVisibility());
            }
        }
    }

    @Test
    public void menuButtonShowsAndHidesTheSubMenu() {
        Mainmenu menu = launch();
        menu.findViewById(R.id.BtnMenuOption).performClick();
        assertEquals(View.VISIBLE, menu.submenu.getVisibility());
        menu.findViewById(R.id.BtnMenuOption).performClick();
        assertEquals(View.GONE, menu.submenu.getVisibility());
    }

    @Test
    public void yearSpinnerSetsTheWorkingYear() {
        Mainmenu menu = launch();
        // Position 1 of spYear holds last year.
        String lastYear = Integer.toString(Calendar.getInstance().get(Calendar.YEAR) - 1);
        ((Spinner) menu.findViewById(R.id.spYear)).setSelection(1);
        // The selection reaches its listener only after the looper idles, and the listener writes
        // both yearText and the application's working year.
        shadowOf(getMainLooper()).idle();
        assertEquals(lastYear, menu.yearText.getText().toString());
        assertEquals(lastYear, ((MyPocketAct) menu.getApplication()).getWorkingYear());
    }

    @Test
    public void backupCopiesTheYearDatabaseAndRestoreCopiesItBack() throws Exception {
        Mainmenu menu = launch();
        // AccountDbHelper.openDataBase opens dbPath + "AccountDb" + year + (hidden suffix)
        File dbFile = new File(dbFolder(AccountDbHelper.class) + "AccountDb" + ((MyPocketAct) menu.getApplication()).getWorkingYear());
        // The folder may not exist yet, so it is made before SQLite creates the file with one
        // table, kept, whose bytes become the reference.
        dbFile.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(dbFile, null);
        db.execSQL("CREATE TABLE kept (x INTEGER)");
        db.close();
        byte[] original = Files.readAllBytes(dbFile.toPath());

        // backupCurrentDb copies the working year's file byte for byte to the same path with .bak
        // appended.
        menu.backupCurrentDb();
        File backup = new File(dbFile.getPath() + ".bak");
        assertArrayEquals(original, Files.readAllBytes(backup.toPath()));

        // A second table changes the file, so the restore has something to undo.
        db = SQLiteDatabase.openOrCreateDatabase(dbFile, null);
        db.execSQL("CREATE TABLE changed (y INTEGER)");
        db.close();
        assertFalse(java.util.Arrays.equals(original, Files.readAllBytes(dbFile.toPath())));

        // The restore runs only from the dialog's positive button, and idling lets whatever the
        // click posted finish before the bytes are compared.
        menu.calAlertDialogRestoreDb();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertArrayEquals(original, Files.readAllBytes(dbFile.toPath()));
    }

    @Test
    public void firstStartStoresTheDefaultsTheScreensParse() {
        Mainmenu menu = launch();
        // Right after the first start, the search screen's year button is drawn at
        // Config.defaultFontSize, so the stored default parses as a float size.
        assertEquals(Float.parseFloat(Config.defaultFontSize), searchScreenTextSize(menu), 0.01f);
    }

    @Test
    public void choosingAFontSizeInConfigStoresItForTheScreens() {
        Mainmenu menu = launch();
        Config config = openConfig(menu);
        ((Spinner) config.findViewById(R.id.spFont)).setSelection(java.util.Arrays.asList(Config.fontSizes).indexOf("22"));
        // Picking 22 in spFont brings up a dialog once the looper idles; its positive button
        // stores the size, and a new search screen then shows it.
        shadowOf(getMainLooper()).idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(22f, searchScreenTextSize(menu), 0.01f);
    }

    @Test
    public void dateFormatChosenInConfigIsTheCalendarsPattern() {
        Config config = openConfig(launch());
        ((Spinner) config.findViewById(R.id.spDateFormat)).setSelection(java.util.Arrays.asList(Config.dateFormats).indexOf("MM/dd/yyyy"));
        // Once MM/dd/yyyy is chosen, CalendarView reads 03/15/2024, passed under the key
        // CheckDate.decode gives, month-first and opens on March 2024.
        shadowOf(getMainLooper()).idle();
        Intent pick = new Intent(config, CalendarView.class).putExtra(CheckDate.decode(""), "03/15/2024");
        CalendarView calendar = Robolectric.buildActivity(CalendarView.class, pick).setup().get();
        assertEquals("March 2024", ((TextView) calendar.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void closeActBoxSwitchesTheYearEndCloseOnAndOff() {
        Mainmenu menu = launch();
        // One click on the close box switches edit mode on, and BalanceSheet's doBeginning then
        // shows its dialog with a txEditText and no toast.
        openConfig(menu).findViewById(R.id.chbCloseAct).performClick();
        // BalanceSheet stops at its first month-spinner layout: it is created only, which runs its onCreate
        Robolectric.buildActivity(BalanceSheet.class).create().get().doBeginning();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.txEditText));
        assertNull(ShadowToast.getLatestToast());
        // A new Config shows the box still checked, so the choice was stored; clicking it again
        // makes doBeginning show a toast.
        CheckBox box = (CheckBox) openConfig(menu).findViewById(R.id.chbCloseAct);
        assertTrue(box.isChecked());
        box.performClick();
        Robolectric.buildActivity(BalanceSheet.class).create().get().doBeginning();
        assertNotNull(ShadowToast.getLatestToast());
    }

    @Test
    public void openingConfigKeepsTheStoredSetting() {
        Mainmenu menu = launch();
        openConfig(menu);
        // Opening Config leaves the stored value at the default font size and raises no alert
        // dialog, so opening alone asks nothing.
        assertEquals(Config.defaultFontSize, menu.getSharedPreferences(ReturningValues.decode(""), Context.MODE_PRIVATE)
                .getString(ReturningValues.decode(""), ""));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void passwordRulesRightWrongAndNoneSet() {
        Mainmenu menu = launch();
        // the launched field's watcher reads the stored password with hidden SQL: check the rules on a plain field
        menu.txPassword = new EditText(menu);
        // An empty stored password accepts at once.
        assertTrue(menu.passwordAccepted(""));
        String stored = new DeCodeString().enCodeString("1234");
        // A partial 12 is refused but left in the field, a full wrong 1243 is refused and cleared,
        // and 1234 is accepted and also cleared.
        menu.txPassword.setText("12");
        assertFalse(menu.passwordAccepted(stored));
        assertEquals("12", menu.txPassword.getText().toString());
        menu.txPassword.setText("1243");
        assertFalse(menu.passwordAccepted(stored));
        assertEquals("", menu.txPassword.getText().toString());
        menu.txPassword.setText("1234");
        assertTrue(menu.passwordAccepted(stored));
        assertEquals("", menu.txPassword.getText().toString());
    }
}
