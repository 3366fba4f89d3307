/*
 * Clears PersonInfoCard for a new entry. It turns editing on and empties the topic, detail and
 * secret fields. It then sets the view listeners again and resets the password field and the
 * show-password box.
 */
package pocket.act2;

import android.view.View;

class PersonInfoCardResetListener implements View.OnClickListener {
    final PersonInfoCard card;

    public void onClick(View view) {
        card.enableEditing();
        // -1 marks an unsaved record, so PersonInfoCardCheckedListener shows the tabs without
        // asking for a password.
        card.detailNoInput.setText("-1");
        card.topicInput.setText("");
        card.detail1Input.setText("");
        card.detail2Input.setText("");
        card.detail3Input.setText("");
        card.detail4Input.setText("");
        card.detail5Input.setText("");
        card.secret1Input.setText("");
        card.secret2Input.setText("");
        card.secret3Input.setText("");
        card.secret4Input.setText("");
        card.secret5Input.setText("");
        card.setViewListeners();
        card.passwordInput.setVisibility(View.GONE);
        // If this changes the box's state, it fires any checked-change listener on the box.
        card.showPasswordCheck.setChecked(false);
    }

    PersonInfoCardResetListener(PersonInfoCard card) {
        super();
        this.card = card;
    }
}
