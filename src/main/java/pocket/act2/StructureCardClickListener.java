package pocket.act2;

import android.view.View;

class StructureCardClickListener implements View.OnClickListener {
    final StructureCard card;

    public void onClick(View view) {
        if (card.submenu.getVisibility() == View.VISIBLE) {
            card.submenu.setVisibility(View.GONE);
        } else {
            int code = 200;
            String label;
            label = CheckDate.decode("");
            String text;
            text = MessageBox.decode("");
            card.subMenuController.createSubMenuItem(label, text, code);
        }
    }

    StructureCardClickListener(StructureCard structurecard) {
        super();
        card = structurecard;
    }
}
