/*
 * Robolectric tests of SearchTransaction2's controls and of CalendarAdapter's day grid. openSearch
 * starts Mainmenu first so its defaults are stored, then builds the search screen, whose shadow
 * records the activities it starts. For the date fields, openCalendar touches a field and builds
 * CalendarView from the recorded intent, and pickDay taps a day and hands the result back to the
 * search screen. month formats dates relative to today, so the checks hold in any month.
 */
package pocket.act2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

// SearchTransaction2 opens after Mainmenu; Mainmenu's password gate (transaction button + typed password) stops
// at its first query (Mainmenu.readPassword, the hidden table), so the screen is built straight after Mainmenu.
@RunWith(RobolectricTestRunner.class)
public class TransactionsTest {

    SearchTransaction2 search;

    @Before
    public void openSearch() {
        // Mainmenu's start comes first because it stores the settings the search screen reads.
        Robolectric.buildActivity(Mainmenu.class).setup();
        search = Robolectric.buildActivity(SearchTransaction2.class).setup().get();
    }

    @Test
    public void newTransactionStartsMainInfo2ForAnEmptyId() {
        search.findViewById(R.id.BtnNew).performClick();
        ShadowActivity.IntentForResult started = shadowOf(search).getNextStartedActivityForResult();
        assertEquals(MainInfo2.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(1, started.requestCode);
        assertEquals("", started.intent.getExtras().getString(GetDevice.decode("")));
    }

    // the date pattern is Config's stored choice; its hidden key is the slot Mainmenu's first start fills with the
    // text size, so the screens read "18" as the pattern: a typed date is not read, and the calendar opens on this month
    @Test
    public void dateFieldsOpenCalendarOnThisMonthAndTakeTheTappedDay() {
        // The typed 15/03/2024 is not read, so the calendar opens on this month with request code
        // 8 and the 20th is tapped. The field then holds day 20 and this month and year in some
        // separated form.
        pickDay(R.id.txSearchDtStart, "15/03/2024", 8, month(0, "MMMM yyyy"), month(0, "yyyy-MM-20"));
        assertTrue(text(R.id.txSearchDtStart).matches(month(0, "'20\\D*'MM'\\D*'yyyy")));
        // a day of the next month's fill returns that month's date
        pickDay(R.id.txSearchDtEnd, "02/11/2023", 9, month(0, "MMMM yyyy"), month(1, "yyyy-MM-01"));
        assertTrue(text(R.id.txSearchDtEnd).matches(month(1, "'01\\D*'MM'\\D*'yyyy")));
    }

    @Test
    public void calendarPreviousAndNextMonth() {
        CalendarView calendar = openCalendar(R.id.txSearchDtStart, "15/01/2024", 8);
        // Previous moves to last month and rebuilds dayString, which then holds last month's 15th
        // and not this month's; two clicks on next then reach next month.
        calendar.findViewById(R.id.previous).performClick();
        assertEquals(month(-1, "MMMM yyyy"), ((TextView) calendar.findViewById(R.id.title)).getText().toString());
        assertTrue(CalendarAdapter.dayString.contains(month(-1, "yyyy-MM-15")));
        assertFalse(CalendarAdapter.dayString.contains(month(0, "yyyy-MM-15")));
        calendar.findViewById(R.id.next).performClick();
        calendar.findViewById(R.id.next).performClick();
        assertEquals(month(1, "MMMM yyyy"), ((TextView) calendar.findViewById(R.id.title)).getText().toString());
        assertTrue(CalendarAdapter.dayString.contains(month(1, "yyyy-MM-15")));
        // The header view stays GONE whatever month is shown.
        assertEquals(View.GONE, calendar.findViewById(R.id.header).getVisibility());
    }

    @Test
    public void reportsMenuStartsCurrentListProfitSheetAndBalanceSheet() {
        Menu menu = new RoboMenu(search); // the window builds no options panel on this host
        assertTrue(search.onCreateOptionsMenu(menu));
        // Current is started for a result with request code 2, while profit and balance are plain
        // starts.
        search.onOptionsItemSelected(menu.findItem(R.id.btnCurrent));
        ShadowActivity.IntentForResult current = shadowOf(search).getNextStartedActivityForResult();
        assertEquals(CurrentList2.class.getName(), current.intent.getComponent().getClassName());
        assertEquals(2, current.requestCode);
        search.onOptionsItemSelected(menu.findItem(R.id.btnProfitLoss));
        assertEquals(ProfitSheet2.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
        search.onOptionsItemSelected(menu.findItem(R.id.btnBalanceSheet));
        assertEquals(BalanceSheet.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void amountFilterExcludesTheTextAndIdFilters() {
        CheckBox detail = (CheckBox) search.findViewById(R.id.chbDetailSearch);
        CheckBox id = (CheckBox) search.findViewById(R.id.chbIdSearch);
        CheckBox amount = (CheckBox) search.findViewById(R.id.chbAmountSearch);
        assertTrue(detail.isChecked());
        // Checking amount clears both detail and id, checking id again clears amount, and checking
        // detail after amount clears amount too, so amount is not left checked alongside the
        // others.
        id.performClick();
        amount.performClick();
        assertTrue(amount.isChecked());
        assertFalse(detail.isChecked());
        assertFalse(id.isChecked());
        id.performClick();
        assertFalse(amount.isChecked());
        amount.performClick();
        detail.performClick();
        assertFalse(amount.isChecked());
    }

    @Test
    public void clearEmptiesTheKeyword() {
        ((EditText) search.findViewById(R.id.txSearch)).setText("rent");
        // The BtnSearchLb button, not a search, empties the keyword field.
        search.findViewById(R.id.BtnSearchLb).performClick();
        assertEquals("", text(R.id.txSearch));
    }

    @Test
    public void menuButtonOpensAndClosesTheSubMenu() {
        search.findViewById(R.id.BtnMenuOption).performClick();
        assertEquals(View.VISIBLE, search.findViewById(R.id.submenu).getVisibility());
        search.findViewById(R.id.BtnMenuOption).performClick();
        assertEquals(View.GONE, search.findViewById(R.id.submenu).getVisibility());
    }

    @Test
    public void backClosesTheSubMenuThenAsksAndOkReturnsTheYear() {
        search.findViewById(R.id.BtnMenuOption).performClick();
        // The first back only closes the open submenu and leaves the screen running.
        pressBack();
        assertEquals(View.GONE, search.findViewById(R.id.submenu).getVisibility());
        assertFalse(search.isFinishing());
        // With no submenu open, back asks through a dialog. Cancel keeps the screen, and OK
        // finishes it with RESULT_OK and this year under the key ReturningValues.decode gives.
        pressBack();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel).performClick();
        assertFalse(search.isFinishing());
        pressBack();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        assertTrue(search.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        assertEquals(Integer.toString(Calendar.getInstance().get(Calendar.YEAR)),
                shadowOf(search).getResultIntent().getStringExtra(ReturningValues.decode("")));
    }

    // the day cells: six weeks from the first day of the week, the neighbour months' days grey
    @Test
    public void calendarAdapterFillsSixWeeksWithTheNeighbourMonths() {
        // 1 March 2024 is a Friday, so the grid starts on Sunday 25 February and runs 42 cells to
        // Saturday 6 April, with 1 March at cell 5 and 31 March at cell 35.
        CalendarAdapter adapter = new CalendarAdapter(RuntimeEnvironment.getApplication(),
                new GregorianCalendar(2024, Calendar.MARCH, 15));
        assertEquals(42, adapter.getCount());
        assertEquals("2024-02-25", adapter.getItem(0));
        assertEquals("2024-02-29", adapter.getItem(4));
        assertEquals("2024-03-01", adapter.getItem(5));
        assertEquals("2024-03-31", adapter.getItem(35));
        assertEquals("2024-04-06", adapter.getItem(41));
        // Cell 4 is a fill day drawn grey, and cell 5 is the month's own first day drawn black;
        // both show the day without a leading zero.
        TextView fill = (TextView) adapter.getView(4, null, null).findViewById(R.id.date);
        TextView own = (TextView) adapter.getView(5, null, null).findViewById(R.id.date);
        assertEquals("29", fill.getText().toString());
        assertEquals(Color.GRAY, fill.getCurrentTextColor());
        assertEquals("1", own.getText().toString());
        assertEquals(Color.BLACK, own.getCurrentTextColor());
        // a month that starts on the week's first day has no previous-month fill
        CalendarAdapter september = new CalendarAdapter(RuntimeEnvironment.getApplication(),
                new GregorianCalendar(2024, Calendar.SEPTEMBER, 1));
        assertEquals("2024-09-01", september.getItem(0));
        assertEquals("2024-10-12", september.getItem(41));
    }

    private CalendarView openCalendar(int fieldId, String date, int requestCode) {
        EditText field = (EditText) search.findViewById(fieldId);
        field.setText(date);
        // The field starts CalendarView for a result on a down-then-up touch.
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        ShadowActivity.IntentForResult started = shadowOf(search).getNextStartedActivityForResult();
        assertEquals(CalendarView.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(requestCode, started.requestCode);
        // CalendarView is built from the recorded intent so it gets the same extras, and idling
        // lets queued work finish before its title is read.
        CalendarView calendar = Robolectric.buildActivity(CalendarView.class, started.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return calendar;
    }

    private void pickDay(int fieldId, String date, int requestCode, String title, String day) {
        CalendarView calendar = openCalendar(fieldId, date, requestCode);
        assertEquals(title, ((TextView) calendar.findViewById(R.id.title)).getText().toString());
        GridView grid = (GridView) calendar.findViewById(R.id.gridview);
        // dayString lists the grid's dates in cell order, so a date's index is the cell to click.
        int position = CalendarAdapter.dayString.indexOf(day);
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        assertTrue(calendar.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(calendar).getResultCode());
        Intent request = calendar.getIntent();
        // receiveResult matches the calendar's intent to the search screen's recorded request and
        // passes it the calendar's result.
        shadowOf(search).receiveResult(request, Activity.RESULT_OK, shadowOf(calendar).getResultIntent());
    }

    // this month, or one before or after it, in the pattern
    private String month(int offset, String pattern) {
        // From day 1, adding offset months lands on that month's first day, so patterns with a
        // fixed day such as yyyy-MM-20 are built on the right month.
        Calendar month = Calendar.getInstance();
        month.set(Calendar.DATE, 1);
        month.add(Calendar.MONTH, offset);
        return new SimpleDateFormat(pattern).format(month.getTime());
    }

    private void pressBack() {
        // onKeyDown is called directly with a back key-down event, the way the key reaches the
        // activity.
        search.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    private String text(int id) {
        return ((TextView) search.findViewById(id)).getText().toString();
    }
}
