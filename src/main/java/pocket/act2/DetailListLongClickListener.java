/*
 * On a long press, shows column 3 of the pressed ActDetailList row through showMessage.
 */
package pocket.act2;

import android.view.View;
import android.widget.AdapterView;

class DetailListLongClickListener implements AdapterView.OnItemLongClickListener {
    final ActDetailList outer;

    DetailListLongClickListener(ActDetailList activity) {
        this.outer = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapter, View view, int position, long id) {
        // Uses column 3 of the pressed row.
        outer.cursor.moveToPosition(position);
        outer.showMessage(outer.cursor.getString(3));
        // Returning true consumes the long press, so no ordinary item click follows it.
        return true;
    }
}
