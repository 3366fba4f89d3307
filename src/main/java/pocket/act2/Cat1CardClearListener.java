package pocket.act2;

import android.view.View;

class Cat1CardClearListener implements View.OnClickListener {
    final Cat1Card card;

    public void onClick(View view) {
        card.catNoEdit.setText("-1");
        card.catNameEdit.setText("");
    }

    Cat1CardClearListener(Cat1Card cat1card) {
        super();
        card = cat1card;
    }
}
