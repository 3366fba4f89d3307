/*
 * On each spinner selection, copies yearSpinner's selected item text into yearText, then calls
 * setWorkingYear.
 */
package pocket.act2;

import android.view.View;
import android.widget.AdapterView;

/** Shows the picked year and makes it the working year. */
class MainmenuSpinnerSelectListener implements AdapterView.OnItemSelectedListener {
    final Mainmenu outer;

    MainmenuSpinnerSelectListener(Mainmenu activity) {
        this.outer = activity;
    }

    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Reads yearSpinner rather than the adapterView argument, so this listener must be
        // attached to yearSpinner.
        outer.yearText.setText(outer.yearSpinner.getSelectedItem().toString());
        outer.setWorkingYear();
    }

    public void onNothingSelected(AdapterView<?> adapterView) {
        // no-op
    }
}
