/*
 * Long-press handler for CurrentList2's balance list: it moves the balance cursor to the pressed
 * row, reads it and asks the activity to show the difference up to that row.
 */
package pocket.act2;

import android.view.View;
import android.widget.AdapterView;

class CurrentList2ItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final CurrentList2 outer;

    CurrentList2ItemLongClickListener(CurrentList2 hostActivity) {
        this.outer = hostActivity;
    }

    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        outer.balanceCursor.moveToPosition(position);

        // balance up to this row: account (col 3), row id (col 0), its date back in db form (col 2)
        String accountNo = outer.balanceCursor.getString(3);
        String rowId = outer.balanceCursor.getString(0);
        String rowDate = DateFormat.forDb(outer.balanceCursor.getString(2), outer.dateFormat);
        outer.showDifference(accountNo, rowId, rowDate);
        // Returning true consumes the long press, so no ordinary click is delivered after it.
        return true;
    }
}
