/*
 * Shared by the month and day spinners. A selection in either one copies both spinners' current
 * values into CurrentList2 and reloads the list.
 */
package pocket.act2;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

class CurrentList2SpinnerListener implements AdapterView.OnItemSelectedListener {
    final CurrentList2 list;
    final Spinner monthSpinner;
    final Spinner daySpinner;

    public void onItemSelected(AdapterView<?> parent, View view, int position,
                               long id) {
        // Both spinners are read on every call, whichever one fired, so reloadList always sees the
        // pair as it is displayed.
        list.selectedMonth = monthSpinner.getSelectedItem()
                .toString();
        list.selectedDay = daySpinner.getSelectedItem()
                .toString();
        // The reload runs after both fields are set. Since Android reports each spinner's first
        // selection at layout, the list may reload during startup.
        list.reloadList();
    }

    public void onNothingSelected(AdapterView<?> adapterview) {
    }

    CurrentList2SpinnerListener(CurrentList2 list, Spinner monthSpinner, Spinner daySpinner) {
        super();
        this.list = list;
        this.monthSpinner = monthSpinner;
        this.daySpinner = daySpinner;
    }
}
