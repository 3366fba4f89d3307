/*
 * Opens a tapped record in PersonInfoCard. The list position is used directly as a row of
 * PersonInfoList.recordCursor, which holds because refreshRecords builds the list in cursor order.
 * Column 0 of that row goes along as an extra.
 */
package pocket.act2;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class PersonInfoListItemClickListener implements AdapterView.OnItemClickListener {
    final PersonInfoList outer;

    PersonInfoListItemClickListener(PersonInfoList personInfoList) {
        this.outer = personInfoList;
    }

    // open the tapped record in PersonInfoCard
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        outer.recordCursor.moveToPosition(position);
        Intent intent = new Intent(outer, PersonInfoCard.class);
        intent.putExtra(CustomDialog1Btn.decode(""), outer.recordCursor.getString(0));
        // Request code 3 makes PersonInfoList refresh the record list when the card returns
        // RESULT_OK.
        outer.startActivityForResult(intent, 3);
    }
}
