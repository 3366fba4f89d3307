/*
 * Rebuilds the calendar's item list and hands it to the adapter. The list is cleared first. Then,
 * for seven days in a row, itemMonth moves one day forward and six entries are appended, which
 * gives 7 × 6 = 42 entries.
 */
package pocket.act2;

import java.text.SimpleDateFormat;
import java.util.Calendar;

class CalendarFillRunnable implements Runnable {
    final CalendarView calendarView;

    public void run() {
        calendarView.items.clear();
        SimpleDateFormat df = new SimpleDateFormat(ConvertFontSize.decode(""));
        for (int i = 0; i < 7; i++) {
            df.format(calendarView.itemMonth.getTime());
            // itemMonth is changed in place, so after one run it stands seven days later, and the
            // next run carries on from there.
            calendarView.itemMonth.add(Calendar.DATE, 1);
            calendarView.items.add(ConvertFontSize.decode(""));
            calendarView.items.add(ConvertFontSize.decode(""));
            calendarView.items.add(ConvertFontSize.decode(""));
            calendarView.items.add(ConvertFontSize.decode(""));
            calendarView.items.add(ConvertFontSize.decode(""));
            calendarView.items.add(ConvertFontSize.decode(""));
        }
        // The filled list is given to the adapter before notifyDataSetChanged, so the redraw shows
        // the new entries.
        calendarView.adapter.setItems(calendarView.items);
        calendarView.adapter.notifyDataSetChanged();
    }

    CalendarFillRunnable(CalendarView calendarView) {
        super();
        this.calendarView = calendarView;
    }
}
