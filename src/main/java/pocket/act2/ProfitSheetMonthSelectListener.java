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
        Spinner monthSpinner = (Spinner) outer.findViewById(R.id.spMonth);
        outer.separator = monthSpinner.getSelectedItem().toString();

        // Default blank values to "0" for safe parsing
        if (outer.separator.trim().equals("")) {
            outer.separator = "0";
        }
        if (outer.suffix.trim().equals("")) {
            outer.suffix = "0";
        }

        // Keep end month at least as large as start month
        if (Integer.parseInt(outer.suffix) < Integer.parseInt(outer.separator)) {
            outer.endMonthSpinner.setSelection(outer.startMonthSpinner.getSelectedItemPosition());
        }
        if (!monthSpinner.getSelectedItem().toString().equals(" ")) {
            outer.refreshList();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
        // no-op
    }
}
