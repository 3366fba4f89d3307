/*
 * On a click, switches PersonInfoCard into editing and then shows a decoded message.
 */
package pocket.act2;

import android.view.View;

	class PersonInfoCardClickListener2 implements View.OnClickListener {
		final PersonInfoCard outer;

		PersonInfoCardClickListener2(PersonInfoCard personInfo) {
			this.outer = personInfo;
		}

		public void onClick(View v) {
			outer.enableEditing();
			outer.showMessage(pocket.act2.SetFont.decode(""));
		}
	}
