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
            String enddate = DateFormat.forDb(list.endDateField.getText().toString(), list.dateFormat);
            list.currentCalendar.setTime(format.parse(enddate));
        } catch (Exception exception) {
        }
        int type = ev.getAction();
        if (MotionEvent.ACTION_UP == type) {
            Intent cal = new Intent(list, CalendarView.class);
            Bundle b = new Bundle();
            String text = list.endDateField.getText().toString();
            b.putString(CheckDate.decode(""), text);
            cal.putExtras(b);
            int code = 9;
            list.startActivityForResult(cal, code);
        }
        return false;
    }

    CurrentList2EndDateTouchListener(CurrentList2 currentlist2, SimpleDateFormat simpledateformat) {
        super();
        list = currentlist2;
        format = simpledateformat;
    }
}
