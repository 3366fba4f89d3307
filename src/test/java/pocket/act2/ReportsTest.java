/*
 * Robolectric tests of what the year-end close and the two reports do when a year has no database.
 * installDatabases starts Mainmenu before each test so the databases exist. closeYear switches
 * edit mode on through a fresh Config, creates BalanceSheet, opens its close dialog and confirms
 * 2007, and shownMessage then reads the latest alert's text. The close's outcome depends on
 * whether a file named after this year exists under external storage.
 */
package pocket.act2;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Calendar;

// The year-end close (BalanceSheet's beginning balance) needs edit mode, which Config's close box switches on.
// Where the year's database opens, BalanceSheet stops at its first month-spinner layout (its hidden query): for the
// close it is created only, which runs its onCreate.
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

    Mainmenu menu;

    @Before
    public void installDatabases() {
        menu = Robolectric.buildActivity(Mainmenu.class).setup().get();
    }

    // types a year with no database of its own into the close dialog and confirms it
    private void closeYear() {
        Robolectric.buildActivity(Config.class).setup().get().findViewById(R.id.chbCloseAct).performClick();
        // Idling lets Config's stored change settle before BalanceSheet reads it.
        shadowOf(getMainLooper()).idle();
        Robolectric.buildActivity(BalanceSheet.class).create().get().doBeginning();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.txEditText)).setText("2007");
        // Idling after OK runs what the click posted, so the toast and alert checks see its
        // result.
        dialog.findViewById(R.id.btnOk).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private String shownMessage() {
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        // This fails the test when no alert was shown, instead of throwing on a null dialog.
        assertNotNull(shown);
        return ((TextView) shown.findViewById(android.R.id.message)).getText().toString();
    }

    // the working year's file is copied first (its hidden folder and suffix are ""): with no such file the copy
    // fails, which is shown, and no success is told nor are the year's tables cleared
    @Test
    public void failedBackupIsShownAndStopsTheClose() {
        closeYear();
        assertNull(ShadowToast.getLatestToast());
        // The alert text contains this year's number, the year whose copy failed.
        assertTrue(shownMessage().contains(Integer.toString(Calendar.getInstance().get(Calendar.YEAR))));
    }

    // with the copy made, the typed year's database does not open: its message is shown and the close stops there
    @Test
    public void unopenedYearDatabaseStopsTheClose() throws Exception {
        String year = Integer.toString(Calendar.getInstance().get(Calendar.YEAR));
        // An empty file at the external storage path plus this year's number lets the copy
        // succeed.
        new File(Environment.getExternalStorageDirectory().toString() + year).createNewFile();
        closeYear();
        assertNotNull(ShadowToast.getLatestToast());
        // The toast reports the copy, and the alert for the unopened 2007 database has empty text.
        assertEquals("", shownMessage());
    }

    // both reports open on the working year; 2008, the oldest one Mainmenu offers, has no database: the error is
    // shown and the list is left empty instead of a query on no database
    @Test
    public void reportsShowAnUnopenedYearWithNoRows() {
        Spinner years = (Spinner) menu.findViewById(R.id.spYear);
        // The spinner's last position is 2008.
        years.setSelection(years.getCount() - 1);
        shadowOf(getMainLooper()).idle();
        assertEquals("2008", ((MyPocketAct) menu.getApplication()).getWorkingYear());
        ProfitSheet2 profit = Robolectric.buildActivity(ProfitSheet2.class).setup().get();
        // ProfitSheet2 shows an alert over an empty list, and BalanceSheet then shows a different
        // alert with an empty list too.
        assertEquals(0, ((ListView) profit.findViewById(R.id.srListView)).getAdapter().getCount());
        AlertDialog profitError = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(profitError);
        BalanceSheet sheet = Robolectric.buildActivity(BalanceSheet.class).setup().get();
        assertEquals(0, ((ListView) sheet.findViewById(R.id.srListView)).getAdapter().getCount());
        assertNotSame(profitError, ShadowAlertDialog.getLatestAlertDialog());
    }
}
