package pocket.act2;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import java.text.SimpleDateFormat;

class DateInputTouchListener implements View.OnTouchListener {
    final MainInfo2 info;
    final SimpleDateFormat format;

    DateInputTouchListener(MainInfo2 maininfo2, SimpleDateFormat simpledateformat) {
        super();
        info = maininfo2;
        format = simpledateformat;
    }

    public boolean onTouch(View v, MotionEvent ev) {
        try {
            String dbdate = DateFormat.forDb(info.dateInput.getText().toString(), info.dateFormat);
            info.calendar.setTime(format.parse(dbdate));
        } catch (Exception exception) {
        }
        if (MotionEvent.ACTION_UP == ev.getAction()) {
            Intent cal = new Intent(info, CalendarView.class);
            Bundle b = new Bundle();
            b.putString(Menu4Activity.decode(""), info.dateInput.getText().toString());
            cal.putExtras(b);
            info.startActivityForResult(cal, 8);
        }
        return false;
    }
}
