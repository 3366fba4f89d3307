/*
 * Handles a tap on a CurrentList2 row. It reads the row's transaction id from balanceCursor and
 * re-queries the shared rowCursor for that id. It then stores column 1 of the first result in
 * selectedDate and opens a dialog with the id and the column 2 text.
 */
package pocket.act2;

import android.view.View;
import android.widget.AdapterView;

class CurrentList2ItemClickListener implements AdapterView.OnItemClickListener {

    final CurrentList2 outer;

    CurrentList2ItemClickListener(CurrentList2 hostActivity) {
        this.outer = hostActivity;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        outer.balanceCursor.moveToPosition(position);

        // Column 1 of the clicked row: the id of its transaction
        String idMain = outer.balanceCursor.getString(1);

        // Re-query rowCursor for that transaction
        outer.rowCursor.close();
        String rowTable = CheckDate.xorDecode("");
        String[] columns = {AutoEditText.xorDecode(""), CheckDate.xorDecode(""), ""};
        String whereClause = AutoEditText.xorDecode("") + idMain + CheckDate.xorDecode("");
        outer.rowCursor = outer.database.query(rowTable, columns, whereClause, null, null, null, AutoEditText.xorDecode(""));

        // Assumes the query returns at least one row; on an empty result the getString calls below
        // throw.
        outer.rowCursor.moveToPosition(0);
        String displayText = outer.rowCursor.getString(2);
        outer.selectedDate = outer.rowCursor.getString(1);
        String message = CheckDate.xorDecode("");

        outer.showDialog(AutoEditText.xorDecode(""), message, idMain, displayText);
    }
}
