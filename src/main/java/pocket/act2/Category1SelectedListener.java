/*
 * Spinner listener for PersonInfoCard that adds one step to the category 1 handling: it restores
 * the opened record's own category 2.
 */
package pocket.act2;

import android.view.View;
import android.widget.AdapterView;

/** An opened record: loads the sub-categories as PersonInfoCardSelectListener, then keeps the record's own one. */
class Category1SelectedListener extends PersonInfoCardSelectListener {

    Category1SelectedListener(PersonInfoCard outer) {
        super(outer);
    }

    @Override
    public void onItemSelected(AdapterView<?> parentView, View selectedView, int position, long id) {
        // The parent runs first, so subCategoryIds already holds the new list when indexOfValue
        // searches it for column 1 of recordCursor.
        super.onItemSelected(parentView, selectedView, position, id);
        // the new sub-category list starts at its first item: select the record's sub-category
        outer.category2Spinner.setSelection(outer.indexOfValue(outer.subCategoryIds, outer.recordCursor.getString(1)));
    }
}
