/*
 * Plain ArrayAdapter of strings; each row is inflated from the given resource and filled with its
 * string.
 */
package pocket.act2;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * The drop-down list of an AutoCompleteTextView (rows: R.layout.autocompleteitem, a TextView).
 */
public class CustomListAdapter extends ArrayAdapter<String> {

    public CustomListAdapter(Context context, int resource, List<String> items) {
        super(context, resource, items);
    }
}
