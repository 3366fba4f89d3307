/*
 * Holds the name and value TextViews of one row for StructureList2.MyCustomBaseAdapter. Both stay
 * null until something assigns them.
 */
package pocket.act2;

import android.widget.TextView;

class StructureList2ViewHolder {
    TextView nameView;
    TextView valueView;
    final StructureList2.MyCustomBaseAdapter adapter;

    StructureList2ViewHolder(StructureList2.MyCustomBaseAdapter adapter) {
        super();
        this.adapter = adapter;
    }
}
