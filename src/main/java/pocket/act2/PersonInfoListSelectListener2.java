/*
 * Handles a choice in the category 2 spinner. The position indexes PersonInfoList.subCursor, whose
 * rows match the spinner entries one for one. Column 0 becomes subCategoryId, and refreshRecords
 * lists its records.
 */
package pocket.act2;

import android.view.View;
import android.widget.AdapterView;

class PersonInfoListSelectListener2 implements AdapterView.OnItemSelectedListener {
    final PersonInfoList outer;

    PersonInfoListSelectListener2(PersonInfoList personInfoList) {
        this.outer = personInfoList;
    }

    // a category 2 was chosen: show its records
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        outer.subCursor.moveToPosition(position);
        outer.subCategoryId = outer.subCursor.getString(0);
        outer.refreshRecords();
    }

    /**
     * subCategoryId keeps its last value.
     */
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
