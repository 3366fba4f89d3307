/*
 * After every change to Mainmenu's password text, checks typedPasswordAccepted and, if it passes,
 * performs the action recorded in btnPress by the menu buttons. That action opens one of four
 * activities, reveals the new-password fields, backs up the database and offers to share it, or
 * asks about a restore. A rejected password or an unmatched btnPress value does nothing.
 */
package pocket.act2;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

	class MainmenuTextWatcher implements TextWatcher {
		final Mainmenu outer;

		MainmenuTextWatcher(Mainmenu mainmenu) {
			this.outer = mainmenu;
		}

		/**
		 * The check runs on each edit with no submit step, so the action fires as soon as the text
		 * is accepted and repeats on further edits while it stays accepted.
		 */
		public void afterTextChanged(Editable s) {
			if (outer.typedPasswordAccepted()) {
				if (outer.btnPress.equals("transaction")) {
					Intent intent = new Intent(outer, SearchTransaction2.class);
					outer.startActivity(intent);
				} else if (outer.btnPress.equals("structure")) {
					Intent intent = new Intent(outer, StructureList2.class);
					outer.startActivity(intent);
				} else if (outer.btnPress.equals("personal")) {
					Intent intent = new Intent(outer, PersonInfoList.class);
					outer.startActivity(intent);
				} else if (outer.btnPress.equals("newpass")) {
					outer.txPassword.setVisibility(View.INVISIBLE);
					outer.newPasswordField.setVisibility(View.VISIBLE);
					outer.confirmNewPassBox.setVisibility(View.VISIBLE);
					outer.newPasswordField
							.setHint(pocket.act2.DateFormat.decode(""));
				} else if (outer.btnPress.equals("backup")) {
					outer.backupCurrentDb();
					outer.calAlertDialogShareDb();// show the dialog of share db
				} else if (outer.btnPress.equals("restore")) {
					outer.calAlertDialogRestoreDb(); // just call alert
				} else if (outer.btnPress.equals("lottery")) {
					Intent intent = new Intent(outer, LotteryCard.class);
					outer.startActivity(intent);
				}
			}
		}

		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}
	}
