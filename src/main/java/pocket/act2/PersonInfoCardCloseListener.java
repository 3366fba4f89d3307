package pocket.act2;

import android.view.View;

class PersonInfoCardCloseListener implements View.OnClickListener {
    final PersonInfoCard card;

    public void onClick(View view) {
        card.finish();
    }

    PersonInfoCardCloseListener(PersonInfoCard card) {
        super();
        this.card = card;
    }
}
