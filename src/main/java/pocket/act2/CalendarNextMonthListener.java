/*
 * On click, hides the date label and the given-date text, moves the calendar one month forward and
 * redraws the grid.
 */
package pocket.act2;

import android.view.View;

class CalendarNextMonthListener implements View.OnClickListener {
    final CalendarView calendarView;

    public void onClick(View v) {
        calendarView.dateLabel.setVisibility(View.GONE);
        calendarView.givenDateText.setVisibility(View.GONE);
        calendarView.setNextMonth();
        calendarView.refreshCalendar();
    }

    CalendarNextMonthListener(CalendarView calendarView) {
        super();
        this.calendarView = calendarView;
    }
}
