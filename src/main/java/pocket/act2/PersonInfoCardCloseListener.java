package pocket.act2;

import android.view.View;

class PersonInfoCardCloseListener implements View.OnClickListener {
    final PersonInfoCard card;

    public void onClick(View view) {
        card.finish();
    }

    PersonInfoCardCloseListener(PersonInfoCard personinfocard) {
        super();
        card = personinfocard;
    }
}
