/*
 * Handles a tap on a calendar grid cell. It marks the cell as selected and turns to the previous
 * or next month when the tapped day spills over from a neighbouring month. It then stores the date
 * in day, month, year order in selectedDate and calls onDateSelected.
 */
package pocket.act2;

import android.view.View;
import android.widget.AdapterView;

class CalendarItemClickListener implements AdapterView.OnItemClickListener {
    final CalendarView calendarView;

    public void onItemClick(AdapterView<?> parent, View v, int position,
                            long id) {
        ((CalendarAdapter) parent.getAdapter()).setSelected(v);
        // Grid dates are read at fixed offsets: year at 0 to 3, month at 5 to 6 and day from 8 on,
        // with separators that the split relies on.
        String selectedGridDate = CalendarAdapter.dayString.get(position);
        String[] dateParts = selectedGridDate.split(AlertDialogMsg2.xorDecode(""));
        String gridValueString = dateParts[2].replaceFirst(ConvertSize.decode(""), "");
        int gridValue = Integer.parseInt(gridValueString);
        // Early cells holding large days belong to the previous month, and late cells holding
        // small days belong to the next. For example, day 30 at position 2 turns back one month,
        // and day 3 at position 35 turns forward one.
        if ((gridValue > 10) && (position < 8)) {
            calendarView.setPreviousMonth();
            calendarView.refreshCalendar();
        } else if ((gridValue < 7) && (position > 28)) {
            calendarView.setNextMonth();
            calendarView.refreshCalendar();
        }
        ((CalendarAdapter) parent.getAdapter()).setSelected(v);
        String day = selectedGridDate.substring(8);
        String month = selectedGridDate.substring(5, 7);
        // Parsing the year and printing it again drops leading zeros, so 0099 becomes 99.
        String year = Integer.toString(Integer.parseInt(selectedGridDate.substring(0, 4)));
        calendarView.selectedDate = (new StringBuilder()).insert(0, day).append(AlertDialogMsg2.xorDecode("")).append(month).append(ConvertSize.decode("")).append(year).toString();
        calendarView.onDateSelected();
    }

    CalendarItemClickListener(CalendarView calendarView) {
        super();
        this.calendarView = calendarView;
    }
}
