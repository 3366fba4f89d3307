package pocket.act2;

import android.content.Intent;
import android.view.View;

	class PersonInfoListAddListener2 implements View.OnClickListener {
		final PersonInfoList outer;

		PersonInfoListAddListener2(PersonInfoList personInfoList) {
			this.outer = personInfoList;
		}

		public void onClick(View v) {
			Intent i1 = new Intent(outer, PersonInfoCard.class);
			i1.putExtra(pocket.act2.AutoEditText.decode(""), "");
			i1.putExtra(pocket.act2.Menu4Activity.decode(""),
					outer.category1Spinner.getSelectedItemPosition());
			i1.putExtra(pocket.act2.AutoEditText.decode(""),
					outer.category2Spinner.getSelectedItemPosition());
			outer.startActivityForResult(i1, 3);
		}

	}
