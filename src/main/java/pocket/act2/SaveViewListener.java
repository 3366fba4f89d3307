/*
 * Sends a click to PersonInfoCard.insertDetail. A record that was opened is saved through
 * SaveClickListener instead.
 */
package pocket.act2;

import android.view.View;

class SaveViewListener implements View.OnClickListener {
    final PersonInfoCard card;

    // a new record: add it
    public void onClick(View view) {
        card.insertDetail();
    }

    SaveViewListener(PersonInfoCard card) {
        super();
        this.card = card;
    }
}
