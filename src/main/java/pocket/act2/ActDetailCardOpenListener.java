/*
 * On a click, binds the ActDetailCard views and then starts the StructureList activity from that
 * card.
 */
package pocket.act2;

import android.content.Intent;
import android.view.View;

	class ActDetailCardOpenListener implements View.OnClickListener {
		final ActDetailCard outer;

		ActDetailCardOpenListener(ActDetailCard actDetailCard) {
			this.outer = actDetailCard;
		}

		public void onClick(View v) {
			outer.bindViews();
			outer.startActivity(new Intent(outer, pocket.act2.StructureList.class));
		}
	}
