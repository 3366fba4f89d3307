/*
 * Holds the label and value TextViews of one ProfitSheet2 list row, with the adapter it was
 * created for.
 */
package pocket.act2;

import android.widget.TextView;

class ProfitRowHolder {
    final ProfitSheet2.MyCustomBaseAdapter adapter;
    TextView labelView;
    TextView valueView;

    ProfitRowHolder(ProfitSheet2.MyCustomBaseAdapter adapter) {
        this.adapter = adapter;
    }
}
