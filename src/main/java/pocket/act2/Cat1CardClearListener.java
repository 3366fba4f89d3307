/*
 * Clears the category form. The -1 number makes Cat1CardSaveClickListener insert a record instead
 * of updating one on the next save.
 */
package pocket.act2;

import android.view.View;

class Cat1CardClearListener implements View.OnClickListener {
    final Cat1Card card;

    public void onClick(View view) {
        card.catNoEdit.setText("-1");
        card.catNameEdit.setText("");
    }

    Cat1CardClearListener(Cat1Card card) {
        super();
        this.card = card;
    }
}
