/*
 * Touch handler on MainInfo2's detail field: when the finger lifts while the field is empty, it
 * opens the activity's context menu for that view.
 */
package pocket.act2;

import android.view.MotionEvent;
import android.view.View;

/**
 * A tap on the empty detail field offers the phrase list (MainInfo2.onCreateContextMenu);
 * the field keeps its own touch handling.
 */
class DetailTouchListener implements View.OnTouchListener {
    final MainInfo2 outer;

    DetailTouchListener(MainInfo2 activity) {
        this.outer = activity;
    }

    public boolean onTouch(View v, MotionEvent event) {
        if (MotionEvent.ACTION_UP == event.getAction()
                && outer.detailInput.getText().toString().equals("")) {
            // Registering only around openContextMenu keeps a long press from opening the menu at
            // any other time.
            outer.registerForContextMenu(v);
            outer.openContextMenu(v);
            outer.unregisterForContextMenu(v);
        }
        return false;
    }
}
