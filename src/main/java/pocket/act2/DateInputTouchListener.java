/*
 * Touch handler on MainInfo2's date field: every touch event tries to load the shown date into the
 * activity's calendar, and lifting the finger opens CalendarView with the field text, with the
 * result coming back under request code 8.
 */
package pocket.act2;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import java.text.SimpleDateFormat;

class DateInputTouchListener implements View.OnTouchListener {
    final MainInfo2 info;
    final SimpleDateFormat format;

    DateInputTouchListener(MainInfo2 info, SimpleDateFormat format) {
        super();
        this.info = info;
        this.format = format;
    }

    public boolean onTouch(View v, MotionEvent event) {
        try {
            String dbDate = DateFormat.forDb(info.dateInput.getText().toString(), info.dateFormat);
            // A parse failure is swallowed and leaves the calendar as it was.
            info.calendar.setTime(format.parse(dbDate));
        } catch (Exception exception) {
        }
        if (MotionEvent.ACTION_UP == event.getAction()) {
            Intent calendarIntent = new Intent(info, CalendarView.class);
            Bundle extras = new Bundle();
            extras.putString(Menu4Activity.decode(""), info.dateInput.getText().toString());
            calendarIntent.putExtras(extras);
            info.startActivityForResult(calendarIntent, 8);
        }
        // Returning false lets the field handle the touch as well.
        return false;
    }
}
