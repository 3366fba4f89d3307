package pocket.act2;

import android.view.View;

class CalendarPrevMonthClickListener implements View.OnClickListener {
    final CalendarView outer;

    CalendarPrevMonthClickListener(CalendarView activity) {
        this.outer = activity;
    }

    public void onClick(View v) {
        outer.firstPanel.setVisibility(View.GONE);
        outer.secondPanel.setVisibility(View.GONE);
        outer.setPreviousMonth();
        outer.refreshCalendar();
    }
}
