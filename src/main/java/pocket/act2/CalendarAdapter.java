/*
 * Grid adapter for CalendarView. refreshDays rebuilds a fixed 42-cell date list around the month
 * in month. getView draws each cell with its day number, grey for padding days, a highlight on the
 * starting date, and an icon for dates found in items. CalendarView holds the same
 * GregorianCalendar, so changing that object and then calling refreshDays and notifyDataSetChanged
 * redraws the grid for the new month.
 */
package pocket.act2;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

/**
 * The day cells of the month shown by CalendarView: six weeks of days, each held in
 * dayString as "yyyy-MM-dd", starting with the days of the previous month that fill the
 * first week and ending with the days of the next month that fill the last one.
 */
class CalendarAdapter extends BaseAdapter {
    /**
     * This list is static, so every instance shares it. Each refreshDays call clears and refills
     * it for the latest month.
     */
    static List<String> dayString = new ArrayList<String>();

    final GregorianCalendar month;
    final String currentDateString;
    final SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    final LayoutInflater inflater;
    ArrayList<String> items = new ArrayList<String>();
    View selectedView;

    CalendarAdapter(Context context, GregorianCalendar monthCalendar) {
        super();
        month = monthCalendar;
        // Fixed at construction, so the date first passed in stays the highlighted cell even after
        // the month moves.
        currentDateString = dayFormat.format(month.getTime());
        inflater = LayoutInflater.from(context);
        refreshDays();
    }

    final void refreshDays() {
        dayString.clear();
        GregorianCalendar day = (GregorianCalendar) month.clone();
        day.set(Calendar.DAY_OF_MONTH, 1);
        // Counts the padding cells before the 1st. If the 1st is a Wednesday and weeks start on
        // Sunday, (4 - 1 + 7) % 7 = 3. If weeks start on Monday and the 1st is a Sunday, adding 7
        // keeps the result positive: (1 - 2 + 7) % 7 = 6.
        int lead = (day.get(Calendar.DAY_OF_WEEK) - day.getFirstDayOfWeek() + 7) % 7;
        day.add(Calendar.DATE, -lead);
        // 42 cells are always six full weeks, which is enough for any month however it is aligned.
        for (int i = 0; i < 42; i++) {
            dayString.add(dayFormat.format(day.getTime()));
            day.add(Calendar.DATE, 1);
        }
    }

    void setItems(ArrayList<String> list) {
        items = list;
    }

    /**
     * Only one cell stays highlighted, because the old one gets the plain background before the
     * new one is marked.
     */
    View setSelected(View view) {
        if (selectedView != null) {
            selectedView.setBackgroundResource(R.drawable.calendar_cell);
        }
        selectedView = view;
        view.setBackgroundResource(R.drawable.calendar_cel_selectl);
        return view;
    }

    public int getCount() {
        return dayString.size();
    }

    public Object getItem(int position) {
        return dayString.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        // Recycled cells are reused, so the colour, background and icon are set on every branch
        // below.
        if (v == null) {
            v = inflater.inflate(R.layout.calendar_item, parent, false);
        }
        String gridDate = dayString.get(position);
        TextView dayView = (TextView) v.findViewById(R.id.date);
        // The characters from index 8 onward are the day, and parsing drops the leading zero, so
        // "05" is shown as 5.
        dayView.setText(Integer.toString(Integer.parseInt(gridDate.substring(8))));

        // Comparing the yyyy-MM prefix separates this month's days from the padding days.
        String shownMonth = dayFormat.format(month.getTime()).substring(0, 7);
        if (gridDate.startsWith(shownMonth)) {
            dayView.setTextColor(Color.BLACK);
        } else {
            dayView.setTextColor(Color.GRAY);
        }

        if (gridDate.equals(currentDateString)) {
            setSelected(v);
        } else {
            // A recycled view that was the selected one gives up that role, so a later setSelected
            // will not reset a cell that now shows another date.
            if (v == selectedView) {
                selectedView = null;
            }
            v.setBackgroundResource(R.drawable.calendar_cell);
        }

        ImageView icon = (ImageView) v.findViewById(R.id.date_icon);
        // items is replaced from outside through setItems. contains does a linear search for every
        // cell drawn.
        if (items.contains(gridDate)) {
            icon.setVisibility(View.VISIBLE);
        } else {
            icon.setVisibility(View.INVISIBLE);
        }
        return v;
    }
}
