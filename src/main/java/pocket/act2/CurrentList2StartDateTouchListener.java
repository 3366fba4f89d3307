/*
 * Touch handler on CurrentList2's start date field. Every touch event clears the search mode and
 * tries to load the shown date into the activity's calendar. Lifting the finger opens CalendarView
 * with the field's text, and the result comes back under request code 8.
 */
package pocket.act2;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import java.text.SimpleDateFormat;

class CurrentList2StartDateTouchListener implements View.OnTouchListener {
    final CurrentList2 list;
    final SimpleDateFormat format;

    public boolean onTouch(View v, MotionEvent ev) {
        try {
            list.searchMode = "";
            String startDate = DateFormat.forDb(list.startDateField.getText().toString(), list.dateFormat);
            // A date that can't be parsed is ignored, and the calendar keeps its previous value.
            list.currentCalendar.setTime(format.parse(startDate));
        } catch (Exception exception) {
        }
        int action = ev.getAction();
        if (MotionEvent.ACTION_UP == action) {
            Intent intent = new Intent(list, CalendarView.class);
            Bundle b = new Bundle();
            String text = list.startDateField.getText().toString();
            b.putString(CheckDate.decode(""), text);
            intent.putExtras(b);
            list.startActivityForResult(intent, 8);
        }
        // Returning false leaves the event to the field's own touch handling as well.
        return false;
    }

    CurrentList2StartDateTouchListener(CurrentList2 list, SimpleDateFormat format) {
        super();
        this.list = list;
        this.format = format;
    }
}
