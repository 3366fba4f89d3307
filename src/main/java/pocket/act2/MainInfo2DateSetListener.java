/*
 * Copies the date picked in a DatePickerDialog into MainInfo2's calendar, then refreshes the shown
 * date.
 */
package pocket.act2;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

class MainInfo2DateSetListener implements DatePickerDialog.OnDateSetListener {
    final MainInfo2 info;

    public void onDateSet(DatePicker view, int year, int monthOfYear,
                          int dayOfMonth) {
        info.calendar.set(Calendar.YEAR, year);
        // monthOfYear is zero-based, just as Calendar.MONTH is, so it is stored unchanged; 0 means
        // January.
        info.calendar.set(Calendar.MONTH, monthOfYear);
        info.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        info.showCurrentDate();
    }

    MainInfo2DateSetListener(MainInfo2 info) {
        super();
        this.info = info;
    }
}
