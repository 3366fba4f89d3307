/*
 * When a category is picked, moves categoryCursor to the same position and stores its column 0
 * value as currentCategory.
 */
package pocket.act2;

import android.view.View;
import android.widget.AdapterView;

/** Loads sub-categories for the selected category of the person info card. */
class PersonInfoCardSelectListener implements android.widget.AdapterView.OnItemSelectedListener {
    final PersonInfoCard outer;

    PersonInfoCardSelectListener(PersonInfoCard outer) {
        this.outer = outer;
    }

    public void onItemSelected(AdapterView<?> parentView, View selectedView, int position, long id) {
        // Spinner positions must match categoryCursor rows; if they differ, the wrong category's
        // sub-categories are loaded.
        outer.categoryCursor.moveToPosition(position);
        outer.currentCategory = outer.categoryCursor.getString(0);
        outer.loadSubCategories(outer.currentCategory);
    }

    public void onNothingSelected(AdapterView<?> parentView) {
        // no-op
    }
}
