package pocket.act2;

import android.view.View;

class CalendarNextMonthListener implements View.OnClickListener {
    final CalendarView view;

    public void onClick(View v) {
        view.firstPanel.setVisibility(View.GONE);
        view.secondPanel.setVisibility(View.GONE);
        view.setNextMonth();
        view.refreshCalendar();
    }

    CalendarNextMonthListener(CalendarView calendarview) {
        super();
        view = calendarview;
    }
}
