/*
 * Month spinner handler for CurrentList2. It copies the chosen month and day into the activity on
 * every pick. When a real month other than the one last shown is picked, it sets the start and end
 * date fields to that month's first and last day instead of reloading. Any other pick, the blank
 * first entry or the same month again, reloads the list right away.
 */
package pocket.act2;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import java.text.SimpleDateFormat;
import java.util.Calendar;

class CurrentList2MonthSpinnerListener implements AdapterView.OnItemSelectedListener {
    final CurrentList2 list;
    final Spinner monthSpinner;
    final Spinner daySpinner;
    /**
     * Position of the month the date fields were last set for; 0 is the blank entry.
     */
    int shownMonth;

    public void onItemSelected(AdapterView<?> parent, View view, int position,
                               long id) {
        list.selectedMonth = monthSpinner.getSelectedItem().toString();
        list.selectedDay = daySpinner.getSelectedItem().toString();
        // another month than the one the dates were set for: the dates take its first and last day
        if (position != 0 && position != shownMonth) {
            shownMonth = position;
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, Integer.parseInt(list.yearButton.getText().toString()));
            // The day is set to 1 before the month so a current day such as the 31st can't roll
            // the date into the following month when the new month is shorter.
            calendar.set(Calendar.DATE, 1);
            calendar.set(Calendar.MONTH, position - 1);
            SimpleDateFormat dbFormat = new SimpleDateFormat(ShowFileInOtherApps.i(""));
            list.startDateField.setText(DateFormat.forShow(dbFormat.format(calendar.getTime()), list.dateFormat));
            // getActualMaximum gives the month's length in the chosen year, e.g. 29 for February
            // in a leap year.
            calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE));
            list.endDateField.setText(DateFormat.forShow(dbFormat.format(calendar.getTime()), list.dateFormat));
        } else {
            list.reloadList();
        }
    }

    public void onNothingSelected(AdapterView<?> adapterview) {
    }

    CurrentList2MonthSpinnerListener(CurrentList2 list, Spinner monthSpinner, Spinner daySpinner, int month) {
        super();
        this.list = list;
        this.monthSpinner = monthSpinner;
        this.daySpinner = daySpinner;
        shownMonth = month;
    }
}
