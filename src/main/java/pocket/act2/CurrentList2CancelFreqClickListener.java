/*
 * Click handler that makes CurrentList2's ttab1 table visible again and hides ttab4, switching the
 * screen back between these two panels.
 */
package pocket.act2;

import android.view.View;
import android.widget.TableLayout;

class CurrentList2CancelFreqClickListener implements View.OnClickListener {
    final CurrentList2 list;

    public void onClick(View view) {
        TableLayout layout = (TableLayout) list.findViewById(R.id.ttab1);
        layout.setVisibility(View.VISIBLE);
        layout = (TableLayout) list.findViewById(R.id.ttab4);
        layout.setVisibility(View.GONE);
    }

    CurrentList2CancelFreqClickListener(CurrentList2 list) {
        super();
        this.list = list;
    }
}
