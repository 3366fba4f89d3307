/*
 * Forwards a long press on a StructureList row to its showConfirm with the row's position.
 */
package pocket.act2;

import android.view.View;
import android.widget.AdapterView;

class StructureListLongClickListener implements AdapterView.OnItemLongClickListener {
    final StructureList outer;

    StructureListLongClickListener(StructureList activity) {
        this.outer = activity;
    }

    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        outer.showConfirm(position);
        // Returning true marks the long press as handled.
        return true;
    }
}
