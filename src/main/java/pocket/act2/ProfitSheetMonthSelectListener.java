/*
 * Handles a month pick in ProfitSheet2. It stores the pick in startMonth and defaults blank start
 * or end months to "0". When the end is earlier than the start, it moves the end spinner to the
 * start position, and it refreshes the list unless the pick is a single space.
 */
package pocket.act2;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

// Spinner selection for month change

class ProfitSheetMonthSelectListener implements AdapterView.OnItemSelectedListener {
    final ProfitSheet2 outer;

    ProfitSheetMonthSelectListener(ProfitSheet2 activity) {
        this.outer = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Looks up spMonth again instead of using the parent argument.
        Spinner monthSpinner = (Spinner) outer.findViewById(R.id.spMonth);
        outer.startMonth = monthSpinner.getSelectedItem().toString();

        // Default blank values to "0" for safe parsing
        if (outer.startMonth.trim().equals("")) {
            outer.startMonth = "0";
        }
        if (outer.endMonth.trim().equals("")) {
            outer.endMonth = "0";
        }

        // Keep end month at least as large as start month
        if (Integer.parseInt(outer.endMonth) < Integer.parseInt(outer.startMonth)) {
            outer.endMonthSpinner.setSelection(outer.startMonthSpinner.getSelectedItemPosition());
        }
        // Example: a " " pick sets startMonth to "0" but still skips refreshList, because this
        // check reads the spinner text rather than startMonth.
        if (!monthSpinner.getSelectedItem().toString().equals(" ")) {
            outer.refreshList();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // no-op
    }
}
