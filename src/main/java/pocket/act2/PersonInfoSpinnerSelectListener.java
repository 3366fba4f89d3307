/*
 * On a sub-category pick, moves subCategoryCursor to the chosen position, stores its column 0
 * value in currentId and calls loadButtonLabels.
 */
package pocket.act2;

import android.view.View;
import android.widget.AdapterView;

class PersonInfoSpinnerSelectListener implements AdapterView.OnItemSelectedListener {

    final PersonInfoCard ownerActivity;

    PersonInfoSpinnerSelectListener(PersonInfoCard activity) {
        this.ownerActivity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parentView, View selectedView, int position, long id) {
        ownerActivity.subCategoryCursor.moveToPosition(position);
        // currentId is assigned before loadButtonLabels is called.
        ownerActivity.currentId = ownerActivity.subCategoryCursor.getString(0);
        ownerActivity.loadButtonLabels();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parentView) {
    }
}
