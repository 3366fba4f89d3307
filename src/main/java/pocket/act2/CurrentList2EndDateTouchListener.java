/*
 * Turns touches on CurrentList2's end-date field into a date-picker request. Every touch event
 * marks the search as an end-date one and loads the field's date into currentCalendar. When the
 * finger lifts, CalendarView is started for a result with request code 9.
 */
package pocket.act2;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import java.text.SimpleDateFormat;

class CurrentList2EndDateTouchListener implements View.OnTouchListener {
    final CurrentList2 list;
    final SimpleDateFormat format;

    public boolean onTouch(View v, MotionEvent ev) {
        try {
            list.searchMode = "end";
            // The displayed text is converted with DateFormat.forDb before parsing. On any failure
            // the exception is dropped and currentCalendar keeps its old time.
            String endDate = DateFormat.forDb(list.endDateField.getText().toString(), list.dateFormat);
            list.currentCalendar.setTime(format.parse(endDate));
        } catch (Exception exception) {
        }
        int action = ev.getAction();
        // Only ACTION_UP starts the picker, so one tap opens it once and not again for each DOWN
        // or MOVE event.
        if (MotionEvent.ACTION_UP == action) {
            Intent intent = new Intent(list, CalendarView.class);
            Bundle b = new Bundle();
            String text = list.endDateField.getText().toString();
            b.putString(CheckDate.decode(""), text);
            intent.putExtras(b);
            list.startActivityForResult(intent, 9);
        }
        // Returning false leaves the event to the field's own handling.
        return false;
    }

    CurrentList2EndDateTouchListener(CurrentList2 list, SimpleDateFormat format) {
        super();
        this.list = list;
        this.format = format;
    }
}
