package pocket.act2;

import android.view.View;
import android.widget.AdapterView;

/** Updates category text and refreshes the view when the spinner item is selected. */
class MainmenuSpinnerSelectListener implements AdapterView.OnItemSelectedListener {
    final Mainmenu outer;

    MainmenuSpinnerSelectListener(Mainmenu activity) {
        this.outer = activity;
    }

    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        outer.categoryText.setText(outer.categorySpinner.getSelectedItem().toString());
        outer.refreshView();
    }

    public void onNothingSelected(AdapterView<?> adapterView) {
        // no-op
    }
}
