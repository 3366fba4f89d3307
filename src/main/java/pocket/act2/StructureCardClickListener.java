/*
 * Toggles StructureCard's submenu. A visible submenu is hidden; otherwise subMenuController builds
 * a submenu item from two decoded texts and the value 200.
 */
package pocket.act2;

import android.view.View;

class StructureCardClickListener implements View.OnClickListener {
    final StructureCard card;

    public void onClick(View view) {
        if (card.submenu.getVisibility() == View.VISIBLE) {
            card.submenu.setVisibility(View.GONE);
        } else {
            card.subMenuController.createSubMenuItem(CheckDate.decode(""), MessageBox.decode(""), 200);
        }
    }

    StructureCardClickListener(StructureCard card) {
        super();
        this.card = card;
    }
}
