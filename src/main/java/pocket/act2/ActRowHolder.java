/*
 * Holds the name and amount TextViews of one row for BalanceSheet.MyCustomBaseAdapter.
 */
package pocket.act2;

import android.widget.TextView;

class ActRowHolder {
    final BalanceSheet.MyCustomBaseAdapter adapter;
    TextView actName;
    TextView amount;

    ActRowHolder(BalanceSheet.MyCustomBaseAdapter adapter) {
        this.adapter = adapter;
    }
}
