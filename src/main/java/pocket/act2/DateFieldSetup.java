/*
 * Date picker callback for SearchTransaction2 that writes the picked year, month and day into the
 * activity's calendar and then has the date field redrawn.
 */
package pocket.act2;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

class DateFieldSetup implements DatePickerDialog.OnDateSetListener {
    final SearchTransaction2 outer;

    DateFieldSetup(SearchTransaction2 activity) {
        this.outer = activity;
    }

    public void onDateSet(DatePicker view, int year, int monthOfYear,
                          int dayOfMonth) {
        outer.calendar.set(Calendar.YEAR, year);
        // monthOfYear counts from 0, just like Calendar.MONTH, so it is stored unchanged.
        outer.calendar.set(Calendar.MONTH, monthOfYear);
        outer.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        outer.updateDateField();
    }
}
