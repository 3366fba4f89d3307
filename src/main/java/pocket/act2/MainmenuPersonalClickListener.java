package pocket.act2;

import android.content.Intent;
import android.view.View;

	class MainmenuPersonalClickListener implements View.OnClickListener {
		final Mainmenu outer;

		MainmenuPersonalClickListener(Mainmenu mainmenu) {
			this.outer = mainmenu;
		}

		public void onClick(View v) {
			outer.btnPress = "personal";
			if (outer.hasPasswordSet()) {
				Intent ia = new Intent(outer, PersonInfoList.class);
				outer.startActivity(ia);
				String set = pocket.act2.SetCustom.decode("");
				String rname = "0";
				outer.showPrompt(set, rname);
			} else {
				outer.txPassword.setVisibility(View.VISIBLE);
				outer.txPassword.setText("");
				outer.txPassword.requestFocus();
			}
		}

	}
