/*
 * ArrayAdapter for StructureList that applies the activity's typeface and a text size to each row.
 * List rows get size 16, 18 or 21 by appTitle, and drop-down rows get 30. Each styled view is also
 * stored in the activity's currentView, so that field holds the most recently styled view.
 */
package pocket.act2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

class StructureListAdapter extends ArrayAdapter<CharSequence> {
    final StructureList outer;

    public StructureListAdapter(StructureList structureListActivity,
                                Context context, int textViewResourceId, String[] objects) {
        super(context, textViewResourceId, objects);
        this.outer = structureListActivity;
    }

    @Override
    public TextView getView(int position, View convertView, ViewGroup parent) {
        // Overwrites outer.currentView on every call, so all rows share one slot on the activity;
        // the cast requires the row resource to be a TextView.
        outer.currentView = (TextView) super.getView(position, convertView, parent);
        // Apply custom typeface
        outer.currentView.setTypeface(outer.typeface);
        outer.currentView.setTextSize(16.0F);
        // Both ifs run in order; if both titles matched, the later size of 21 would win, and with
        // no match the size stays 16.
        if (outer.appTitle.equals(CustomDateFormat.xorDecode(""))) {
            outer.currentView.setTextSize(18.0F);
        }
        if (outer.appTitle.equals(FontsOverride.xorDecode(""))) {
            outer.currentView.setTextSize(21.0F);
        }
        return outer.currentView;
    }

    public StructureListAdapter(StructureList structureListActivity,
                                Context context, int textViewResourceId) {
        super(context, textViewResourceId);
        this.outer = structureListActivity;
    }

    @Override
    public TextView getDropDownView(int position, View convertView, ViewGroup parent) {
        // Calls super.getView rather than super.getDropDownView, so drop-down rows are built the
        // same way as list rows and then enlarged to 30.
        outer.currentView = (TextView) super.getView(position, convertView, parent);
        // Apply custom typeface
        outer.currentView.setTypeface(outer.typeface);
        outer.currentView.setTextSize(30.0F);
        return outer.currentView;
    }
}
