/*
 * Fills LotteryCard's inputs from a tapped ticket. The tapped position selects a row of
 * LotteryCard.resultMatrix, and its column 0 keys a second query on dbTable. The first row of that
 * result gives the period, number and set texts, in that order.
 */
package pocket.act2;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

class ResultItemClickListener implements AdapterView.OnItemClickListener {
    final LotteryCard outer;

    ResultItemClickListener(LotteryCard card) {
        this.outer = card;
    }

    // tap a ticket: put its period, number and set into the inputs (to check it off or correct its price)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        outer.resultMatrix.moveToPosition(position);
        Cursor ticket = outer.dbTable.query(SetFont.decode(""),
                new String[] {
                BuildConfig.xorDecode(""),
                SetFont.decode(""),
                BuildConfig.xorDecode("") },
                SetFont.decode(""),
                new String[] { outer.resultMatrix.getString(0) },
                null, null, null);
        // The key must match a row. With no match, getString throws
        // CursorIndexOutOfBoundsException; with several matches, only the first is used.
        ticket.moveToPosition(0);
        outer.periodInput.setText(ticket.getString(0));
        outer.numberInput.setText(ticket.getString(1));
        outer.setNoInput.setText(ticket.getString(2));
    }
}
