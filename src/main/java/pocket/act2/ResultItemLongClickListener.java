/*
 * On a long press, moves LotteryCard.resultMatrix to the pressed row and hands its column 0 to
 * doDelete.
 */
package pocket.act2;

import android.view.View;
import android.widget.AdapterView;

class ResultItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final LotteryCard outer;

    ResultItemLongClickListener(LotteryCard card) {
        this.outer = card;
    }

    // long-press a ticket: ask to delete it
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        outer.resultMatrix.moveToPosition(position);
        outer.doDelete(outer.resultMatrix.getString(0));
        // Returning true consumes the long press, so no item click is also delivered for it.
        return true;
    }
}
