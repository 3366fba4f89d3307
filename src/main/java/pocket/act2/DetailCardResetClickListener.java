/*
 * Resets ActDetailCard2's amount field to its computed balance and checks drRadio or crRadio
 * according to balanceSign.
 */
package pocket.act2;

import android.view.View;

class DetailCardResetClickListener implements View.OnClickListener {
    final ActDetailCard2 outer;

    DetailCardResetClickListener(ActDetailCard2 activity) {
        this.outer = activity;
    }

    public void onClick(View v) {
        // computeBalance runs first so that balance and balanceSign are current before they are
        // read.
        outer.computeBalance();
        outer.amountEdit.setText(outer.formatAmount(outer.balance));
        if (outer.balanceSign.equals("")) {
            outer.drRadio.setChecked(true);
        } else if (outer.balanceSign.equals("")) {
            outer.crRadio.setChecked(true);
        }
    }
}
