package pocket.act2;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

class MainInfo2DateSetListener implements DatePickerDialog.OnDateSetListener {
    final MainInfo2 info;

    public void onDateSet(DatePicker view, int year, int monthofyear,
                          int dayofmonth) {
        info.calendar.set(Calendar.YEAR, year);
        info.calendar.set(Calendar.MONTH, monthofyear);
        info.calendar.set(Calendar.DAY_OF_MONTH, dayofmonth);
        info.showCurrentDate();
    }

    MainInfo2DateSetListener(MainInfo2 maininfo2) {
        super();
        info = maininfo2;
    }
}
