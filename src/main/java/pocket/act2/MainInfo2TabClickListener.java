/*
 * On click, returns MainInfo2 to its first table by showing ttab1 and hiding ttab2. Both ids must
 * exist in the current layout.
 */
package pocket.act2;

import android.view.View;
import android.widget.TableLayout;

class MainInfo2TabClickListener implements View.OnClickListener {
    final MainInfo2 info;

    public void onClick(View view) {
        TableLayout layout = (TableLayout) info.findViewById(R.id.ttab1);
        layout.setVisibility(View.VISIBLE);
        layout = (TableLayout) info.findViewById(R.id.ttab2);
        layout.setVisibility(View.GONE);
    }

    MainInfo2TabClickListener(MainInfo2 info) {
        super();
        this.info = info;
    }
}
