/*
 * Saves the category form, choosing update or insert from the number field.
 */
package pocket.act2;

import android.view.View;

class Cat1CardSaveClickListener implements View.OnClickListener {
    final Cat1Card card;

    public void onClick(View view) {
        int catNo = Integer.parseInt(card.catNoEdit.getText().toString());
        // A positive number such as 5 updates an existing record; 0 or -1 inserts a new one.
        if (catNo > 0) {
            card.updateRecord();
        } else {
            card.insertRecord();
        }
    }

    Cat1CardSaveClickListener(Cat1Card card) {
        super();
        this.card = card;
    }
}
