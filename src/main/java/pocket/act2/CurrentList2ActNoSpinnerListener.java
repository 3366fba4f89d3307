/*
 * Reloads CurrentList2's list whenever an account is picked in its account spinner; clearing the
 * selection does nothing.
 */
package pocket.act2;

import android.view.View;
import android.widget.AdapterView;

class CurrentList2ActNoSpinnerListener implements AdapterView.OnItemSelectedListener {
    final CurrentList2 outer;

    CurrentList2ActNoSpinnerListener(CurrentList2 activity) {
        this.outer = activity;
    }

    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // searchResults() reads the account from actNoSpinner itself
        outer.reloadList();
    }

    public void onNothingSelected(AdapterView<?> parent) {
    }
}
