/*
 * Opens PersonInfoCard with an empty-string extra and the positions of both category spinners,
 * then waits for its result under request code 3.
 */
package pocket.act2;

import android.content.Intent;
import android.view.View;

	class PersonInfoListAddListener2 implements View.OnClickListener {
		final PersonInfoList outer;

		PersonInfoListAddListener2(PersonInfoList personInfoList) {
			this.outer = personInfoList;
		}

		public void onClick(View v) {
			Intent intent = new Intent(outer, PersonInfoCard.class);
			intent.putExtra(pocket.act2.AutoEditText.decode(""), "");
			intent.putExtra(pocket.act2.Menu4Activity.decode(""),
					outer.category1Spinner.getSelectedItemPosition());
			intent.putExtra(pocket.act2.AutoEditText.decode(""),
					outer.category2Spinner.getSelectedItemPosition());
			outer.startActivityForResult(intent, 3);
		}

	}
