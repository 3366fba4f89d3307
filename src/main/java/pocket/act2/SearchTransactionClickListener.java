/*
 * Forwards every click on its view to SearchTransaction2.resetResults; the view argument is not
 * used.
 */
package pocket.act2;

import android.view.View;

class SearchTransactionClickListener implements View.OnClickListener {
    final SearchTransaction2 transaction;

    SearchTransactionClickListener(SearchTransaction2 transaction) {
        super();
        this.transaction = transaction;
    }

    @Override
    public void onClick(View view) {
        transaction.resetResults();
    }
}
