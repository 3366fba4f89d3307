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
            String startdate = DateFormat.forDb(list.startDateField.getText().toString(), list.dateFormat);
            list.currentCalendar.setTime(format.parse(startdate));
        } catch (Exception exception) {
        }
        int type = ev.getAction();
        if (MotionEvent.ACTION_UP == type) {
            Intent cal = new Intent(list, CalendarView.class);
            Bundle b = new Bundle();
            String text = list.startDateField.getText().toString();
            b.putString(CheckDate.decode(""), text);
            cal.putExtras(b);
            int code = 8;
            list.startActivityForResult(cal, code);
        }
        return false;
    }

    CurrentList2StartDateTouchListener(CurrentList2 currentlist2, SimpleDateFormat simpledateformat) {
        super();
        list = currentlist2;
        format = simpledateformat;
    }
}
