/*
 * Spinner and list adapter over a CharSequence array; both the closed view and each drop-down row
 * go through SetFont with a fixed size and the adapter's font key.
 */
package pocket.act2;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * An ArrayAdapter whose items are drawn in the app's font and size.
 */
public class MyArrayAdapter extends ArrayAdapter<CharSequence> {

    /**
     * Text size of the items (sp)
     */
    static final int ITEM_TEXT_SIZE = 18;

    Activity activity;

    /**
     * The font key passed on to SetFont
     */
    String fontKey;

    public MyArrayAdapter(Context context, int resource, CharSequence[] items, String fontKey) {
        super(context, resource, items);
        // The context must be an Activity, or this cast throws ClassCastException.
        this.activity = (Activity) context;
        this.fontKey = fontKey;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // super builds or reuses the row from the given resource, so that layout's root must be a
        // TextView for the cast; the simple_spinner layouts Mainmenu passes are TextViews.
        View view = super.getView(position, convertView, parent);
        new SetFont(activity).Size((TextView) view, ITEM_TEXT_SIZE, fontKey);
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view = super.getDropDownView(position, convertView, parent);
        new SetFont(activity).Size((TextView) view, ITEM_TEXT_SIZE, fontKey);
        return view;
    }
}
