/*
 * Drives a check box on PersonInfoCard. Ticking calls showTabs, after a password check when the
 * record is saved. A failed check brings up the password field instead. Unticking hides the held
 * layout and the password field.
 */
package pocket.act2;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TableLayout;

class PersonInfoCardCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final TableLayout layout;
    final PersonInfoCard card;

    public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
        // A detail number above 0 marks a saved record and requires verifyPassword. The -1 set by
        // PersonInfoCardResetListener skips the check.
        if (Integer.parseInt(card.detailNoInput.getText().toString()) > 0) {
            if (checked) {
                if (card.verifyPassword()) {
                    card.showTabs();
                    return;
                } else {
                    // On a failed check the password field is emptied, shown and focused, and the
                    // box stays ticked, so showing the tabs needs the box unticked and ticked
                    // again.
                    card.passwordInput.setText("");
                    card.passwordInput.setVisibility(View.VISIBLE);
                    card.passwordInput.requestFocus();
                    return;
                }
            } else {
                layout.setVisibility(View.GONE);
                // INVISIBLE keeps the field's space in the layout, while the reset listener uses
                // GONE.
                card.passwordInput.setVisibility(View.INVISIBLE);
                return;
            }
        } else {
            if (checked) {
                card.showTabs();
                return;
            } else {
                layout.setVisibility(View.GONE);
                card.passwordInput.setVisibility(View.INVISIBLE);
                return;
            }
        }
    }

    PersonInfoCardCheckedListener(PersonInfoCard card, TableLayout layout) {
        super();
        this.card = card;
        this.layout = layout;
    }
}
