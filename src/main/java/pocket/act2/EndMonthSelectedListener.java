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
        Spinner monthSpinner2 = (Spinner) outer.findViewById(R.id.spMonth2);
        outer.suffix = monthSpinner2.getSelectedItem().toString();

        // Default blank values to "0" for safe parsing
        if (outer.suffix.trim().equals("")) {
            outer.suffix = "0";
        }
        if (outer.separator.trim().equals("")) {
            outer.separator = "0";
        }

        // Keep start month no later than end month
        if (Integer.parseInt(outer.suffix) < Integer.parseInt(outer.separator)) {
            outer.startMonthSpinner.setSelection(outer.endMonthSpinner.getSelectedItemPosition());
        }
        if (!monthSpinner2.getSelectedItem().toString().equals(" ")) {
            outer.refreshList();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
        // no-op
    }
}
