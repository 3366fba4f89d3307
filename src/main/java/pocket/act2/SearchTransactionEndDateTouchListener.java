/*
 * Turns touches on a search screen's end-date field into a date-picker request. Every touch event
 * sets dateTarget to end and loads the field's date into the shared calendar. When the finger
 * lifts, CalendarView is started for a result with request code 9, carrying the field's text.
 */
package pocket.act2;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import java.text.SimpleDateFormat;

class SearchTransactionEndDateTouchListener implements View.OnTouchListener {
    final SearchTransaction2 transaction;
    final SimpleDateFormat format;
    final EditText text;

    SearchTransactionEndDateTouchListener(SearchTransaction2 transaction, SimpleDateFormat format, EditText text) {
        super();
        this.transaction = transaction;
        this.format = format;
        this.text = text;
    }

    public boolean onTouch(View v, MotionEvent ev) {
        try {
            // dateTarget is set before parsing, so it changes even when the date cannot be read.
            // The start-date listener sets start and uses code 8 instead.
            transaction.dateTarget = "end";
            String dbDate = DateFormat.forDb(text.getText().toString(), transaction.dateFormat);
            // Failures in forDb or parse are dropped, so unreadable text leaves the calendar
            // unchanged.
            transaction.calendar.setTime(format.parse(dbDate));
        } catch (Exception exception) {
        }
        int action = ev.getAction();
        if (MotionEvent.ACTION_UP == action) {
            Intent intent = new Intent(transaction, CalendarView.class);
            Bundle b = new Bundle();
            b.putString(AutoEditText.xorDecode(""), text.getText().toString());
            intent.putExtras(b);
            transaction.startActivityForResult(intent, 9);
        }
        // Returning false does not consume the event, so the field keeps its own touch handling.
        return false;
    }
}
