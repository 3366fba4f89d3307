/*
 * Personal-info button in Mainmenu. If the typed password is accepted, it opens PersonInfoList and
 * saves the preference value "0"; otherwise it shows, clears and focuses the password field.
 */
package pocket.act2;

import android.content.Intent;
import android.view.View;

	class MainmenuPersonalClickListener implements View.OnClickListener {
		final Mainmenu outer;

		MainmenuPersonalClickListener(Mainmenu mainmenu) {
			this.outer = mainmenu;
		}

		public void onClick(View v) {
			// Set first so MainmenuTextWatcher knows which action to take once a password is
			// typed.
			outer.btnPress = "personal";
			if (outer.typedPasswordAccepted()) {
				Intent intent = new Intent(outer, PersonInfoList.class);
				outer.startActivity(intent);
				outer.savePreference(pocket.act2.SetCustom.decode(""), "0");
			} else {
				outer.txPassword.setVisibility(View.VISIBLE);
				outer.txPassword.setText("");
				outer.txPassword.requestFocus();
			}
		}

	}
