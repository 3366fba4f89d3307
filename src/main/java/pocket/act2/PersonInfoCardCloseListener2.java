/*
 * Closes the PersonInfoCard activity on each click by finishing it.
 */
package pocket.act2;

import android.view.View;

	class PersonInfoCardCloseListener2 implements View.OnClickListener {
		final PersonInfoCard outer;

		PersonInfoCardCloseListener2(PersonInfoCard personInfo) {
			this.outer = personInfo;
		}

		public void onClick(View v) {
			outer.finish();
		}
	}
