/*
 * Activity that parses the given date with the app's date format and shows its month in a
 * CalendarAdapter grid. The previous and next buttons move the month, and refreshCalendar redraws
 * it. A tapped date is returned through onDateSelected. month is the same object the adapter
 * holds, so changing it here changes what refreshDays builds. After setup and after each redraw, a
 * CalendarFillRunnable is posted to the handler to run later on the main thread.
 */
package pocket.act2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * The date picker shared by SearchTransaction2, MainInfo2, CurrentList2 and LotteryCard.
 * It opens on the month of the date it is given; a tap on a day returns that day
 * (RESULT_OK) and closes.
 */
public class CalendarView extends Activity {

    GregorianCalendar month;
    GregorianCalendar itemMonth;
    CalendarAdapter adapter;
    ArrayList<String> items;
    Handler handler;
    String selectedDate;
    View dateLabel;
    View givenDateText;
    TextView titleText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calendar);

        String dateFormat = ((MyPocketAct) getApplication()).getDateFormat();
        String givenDate = getIntent().getExtras().getString(CheckDate.decode(""));

        // If parsing fails, the empty catch leaves month at the current time, so the grid opens on
        // today's month.
        month = (GregorianCalendar) GregorianCalendar.getInstance();
        try {
            month.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.US)
                    .parse(DateFormat.forDb(givenDate, dateFormat)));
        } catch (ParseException e) {
        }
        // A separate copy, so later month changes do not move it until refreshCalendar copies
        // again.
        itemMonth = (GregorianCalendar) month.clone();
        items = new ArrayList<String>();

        dateLabel = findViewById(R.id.header);
        givenDateText = findViewById(R.id.text);
        ((TextView) givenDateText).setText(givenDate);

        // The adapter keeps this month reference. setPreviousMonth and setNextMonth change it in
        // place instead of replacing it.
        adapter = new CalendarAdapter(this, month);
        GridView gridview = (GridView) findViewById(R.id.gridview);
        gridview.setAdapter(adapter);
        gridview.setOnItemClickListener(new CalendarItemClickListener(this));

        findViewById(R.id.previous).setOnClickListener(new CalendarPrevMonthClickListener(this));
        findViewById(R.id.next).setOnClickListener(new CalendarNextMonthListener(this));

        titleText = (TextView) findViewById(R.id.title);
        showTitle();

        handler = new Handler();
        handler.post(new CalendarFillRunnable(this));
    }

    void setPreviousMonth() {
        // Only moves month. refreshCalendar must be called afterwards for the grid and title to
        // follow.
        month.add(Calendar.MONTH, -1);
    }

    void setNextMonth() {
        month.add(Calendar.MONTH, 1);
    }

    void refreshCalendar() {
        // refreshDays must rebuild the date list before notifyDataSetChanged asks the grid to
        // redraw from it.
        adapter.refreshDays();
        adapter.notifyDataSetChanged();
        itemMonth = (GregorianCalendar) month.clone();
        handler.post(new CalendarFillRunnable(this));
        showTitle();
    }

    private void showTitle() {
        // Uses the default locale, so month names follow the device language, while the cell dates
        // use Locale.US.
        titleText.setText(new SimpleDateFormat("MMMM yyyy").format(month.getTime()));
    }

    void onDateSelected() {
        // The launching intent is reused as the reply. selectedDate is sent as it stands, so it
        // must be set before this call.
        Intent intent = getIntent();
        intent.putExtra(SetFont.decode(""), selectedDate);
        setResult(RESULT_OK, intent);
        finish();
    }
}
