/*
 * A click handler for MainInfo2 that reads the current transaction fields and starts
 * ActDetailList2 for a result with request code 1. It passes the trimmed transaction id, the date,
 * the memo, a database-mode string chosen by memoMode, and the memoMode flag itself.
 */
package pocket.act2;

import android.content.Intent;
import android.view.View;

/**
 * Opens the account-detail lines of this transaction (ActDetailList2, request 1) with the
 * extras it hands on to ActDetailCard2: transaction id, date, source id, memo, db mode
 * (main or memo-template database) and whether the lines take the memo.
 */
class ActDetailClickListener implements View.OnClickListener {
    final MainInfo2 outer;

    ActDetailClickListener(MainInfo2 activity) {
        this.outer = activity;
    }

    public void onClick(View view) {
        // bindViews is called before any field of outer is read into the extras.
        outer.bindViews();
        String transId = outer.idInput.getText().toString().trim();
        Intent intent = new Intent(outer, ActDetailList2.class);
        intent.putExtra(Menu4Activity.decode(""), transId);
        intent.putExtra(CustomDialog1Btn.decode(""), outer.dateText);
        intent.putExtra(Menu4Activity.decode(""), transId);
        intent.putExtra(CustomDialog1Btn.decode(""), outer.memo);
        // memoMode picks which mode string is sent. ActDetailList2.reloadList compares that string
        // to choose between its two databases.
        if (outer.memoMode) {
            intent.putExtra(Menu4Activity.decode(""), CustomDialog1Btn.decode(""));
        } else {
            intent.putExtra(Menu4Activity.decode(""), Menu4Activity.decode(""));
        }
        intent.putExtra(CustomDialog1Btn.decode(""), outer.memoMode);
        outer.startActivityForResult(intent, 1);
    }
}
