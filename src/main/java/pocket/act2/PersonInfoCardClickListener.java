package pocket.act2;

import android.view.View;

class PersonInfoCardClickListener implements View.OnClickListener {
    final PersonInfoCard card;

    public void onClick(View view) {
        card.showDialog();
    }

    PersonInfoCardClickListener(PersonInfoCard card) {
        super();
        this.card = card;
    }
}
