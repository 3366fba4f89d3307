package pocket.act2;

import android.view.View;

class Cat1CardSaveClickListener implements View.OnClickListener {
    final Cat1Card card;

    public void onClick(View view) {
        int catNoText = Integer.parseInt(card.catNoEdit.getText().toString());
        if (catNoText > 0) {
            card.updateRecord();
        } else {
            card.Save1();
        }
    }

    Cat1CardSaveClickListener(Cat1Card cat1card) {
        super();
        card = cat1card;
    }
}
