package pocket.act2;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import java.text.SimpleDateFormat;

class SearchTransactionStartDateTouchListener implements View.OnTouchListener {
    final SearchTransaction2 transaction;
    final SimpleDateFormat format;
    final EditText text;

    public boolean onTouch(View v, MotionEvent ev) {
        try {
            transaction.dateTarget = "start";
            String dbdate = DateFormat.forDb(text.getText().toString(), transaction.dateFormat);
            transaction.calendar.setTime(format.parse(dbdate));
        } catch (Exception exception) {
        }
        int code = ev.getAction();
        if (MotionEvent.ACTION_UP == code) {
            Intent cal = new Intent(transaction, CalendarView.class);
            Bundle b = new Bundle();
            String key = CustomDialog2Btn.decode("");
            b.putString(key, text.getText().toString());
            cal.putExtras(b);
            int ActionCode = 8;
            transaction.startActivityForResult(cal, ActionCode);
        }
        return false;
    }

    SearchTransactionStartDateTouchListener(SearchTransaction2 searchtransaction2, SimpleDateFormat simpledateformat, EditText edittext) {
        super();
        transaction = searchtransaction2;
        format = simpledateformat;
        text = edittext;
    }
}
