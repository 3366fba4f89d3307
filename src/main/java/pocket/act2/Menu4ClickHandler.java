/*
 * Click handler for Menu4Activity buttons whose visible effect is to hide submenuLayout.
 */
package pocket.act2;

import android.view.View;
import android.widget.Button;

// ---------- button click handler ----------
class Menu4ClickHandler implements View.OnClickListener {
    final Menu4Activity outer;

    Menu4ClickHandler(Menu4Activity outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View view) {
        outer.submenuLayout.setVisibility(View.GONE);
        // The cast requires the clicked view to be a Button; any other view throws
        // ClassCastException.
        Button tapped = (Button) view;
        tapped.getText().toString().equals(CustomDialog2Btn.xorDecode(""));
        tapped.getText().toString().equals(CustomDateFormat.xorDecode(""));
    }
}
