/*
 * Click handler on ActDetailCard that rebinds its views, recomputes the totals and writes the
 * resulting balance, formatted as money, into the amount field.
 */
package pocket.act2;

import android.view.View;


/**
 * Fills the amount with the difference between the Dr and Cr of the
 * other lines of the same transaction.
 */
class DiffClickListener implements View.OnClickListener {

    final ActDetailCard outer;

    DiffClickListener(ActDetailCard activity) {
        this.outer = activity;
    }

    public void onClick(View v) {
        outer.bindViews();
        // Totals are recomputed first so the balance shown is current.
        outer.computeTotals();
        outer.amountEdit.setText(outer.formatMoney(outer.balance));
    }
}
