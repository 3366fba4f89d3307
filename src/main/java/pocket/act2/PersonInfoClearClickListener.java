/*
 * Resets PersonInfoCard for a new entry. It enables editing, sets detailNoInput to "-1", and
 * blanks the topic field, the five detail fields and the five secret fields.
 */
package pocket.act2;

import android.view.View;

class PersonInfoClearClickListener implements View.OnClickListener {

    final PersonInfoCard ownerActivity;

    PersonInfoClearClickListener(PersonInfoCard card) {
        this.ownerActivity = card;
    }

    @Override
    public void onClick(View v) {
        // Editing is enabled before the fields are cleared, so the blanked inputs can be typed
        // into straight away.
        ownerActivity.enableEditing();

        // Reset the detail number field
        ownerActivity.detailNoInput.setText("-1");

        // Clear all visible input fields
        ownerActivity.topicInput.setText("");
        ownerActivity.detail1Input.setText("");
        ownerActivity.detail2Input.setText("");
        ownerActivity.detail3Input.setText("");
        ownerActivity.detail4Input.setText("");
        ownerActivity.detail5Input.setText("");
        ownerActivity.secret1Input.setText("");
        ownerActivity.secret2Input.setText("");
        ownerActivity.secret3Input.setText("");
        ownerActivity.secret4Input.setText("");
        ownerActivity.secret5Input.setText("");
    }
}
