/*
 * Steps the calendar view back: hides the date label and the given-date text, calls
 * setPreviousMonth, then redraws.
 */
package pocket.act2;

import android.view.View;

class CalendarPrevMonthClickListener implements View.OnClickListener {
    final CalendarView outer;

    CalendarPrevMonthClickListener(CalendarView calendarView) {
        this.outer = calendarView;
    }

    public void onClick(View v) {
        outer.dateLabel.setVisibility(View.GONE);
        outer.givenDateText.setVisibility(View.GONE);
        // The month changes before refreshCalendar so that the redraw shows the new month.
        outer.setPreviousMonth();
        outer.refreshCalendar();
    }
}
