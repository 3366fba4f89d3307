/*
 * End-month spinner handler for ProfitSheet2. It stores the chosen end month and treats a blank
 * start or end as 0. It pulls the start spinner back when the start lies after the end, and
 * refreshes the list unless the end entry is blank. Non-blank entries must be whole numbers, since
 * both values go through parseInt.
 */
package pocket.act2;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

// Spinner selection for the end month (or end day)

class EndMonthSelectedListener implements AdapterView.OnItemSelectedListener {
    final ProfitSheet2 outer;

    EndMonthSelectedListener(ProfitSheet2 activity) {
        this.outer = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Spinner endMonthSpinner = (Spinner) outer.findViewById(R.id.spMonth2);
        outer.endMonth = endMonthSpinner.getSelectedItem().toString();

        // Default blank values to "0" for safe parsing
        if (outer.endMonth.trim().equals("")) {
            // With blank taken as 0, a blank end is below any numbered start.
            outer.endMonth = "0";
        }
        if (outer.startMonth.trim().equals("")) {
            outer.startMonth = "0";
        }

        // Keep start month no later than end month
        if (Integer.parseInt(outer.endMonth) < Integer.parseInt(outer.startMonth)) {
            // Example: start 5, end picked 3, so 3 < 5 and the start spinner takes the end
            // spinner's position; a blank end moves a numbered start to blank too.
            outer.startMonthSpinner.setSelection(outer.endMonthSpinner.getSelectedItemPosition());
        }
        // Checks the spinner's own item, not endMonth, which may already have been changed to 0
        // above.
        if (!endMonthSpinner.getSelectedItem().toString().equals(" ")) {
            outer.refreshList();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // no-op
    }
}
