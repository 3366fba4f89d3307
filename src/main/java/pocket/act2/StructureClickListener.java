/*
 * Calls ActDetailCard2.findViews first, then starts StructureList for request code 1.
 * StructureList sets RESULT_OK in onCreate, so every return reports OK, even by the back key.
 */
package pocket.act2;

import android.content.Intent;
import android.view.View;

/**
 * Opens the chart of accounts for result 1; on its return the card reloads the account list.
 */
class StructureClickListener implements View.OnClickListener {

    final ActDetailCard2 outer;

    StructureClickListener(ActDetailCard2 activity) {
        this.outer = activity;
    }

    public void onClick(View v) {
        outer.findViews();
        Intent intent = new Intent(outer, StructureList.class);
        outer.startActivityForResult(intent, 1);
    }
}
