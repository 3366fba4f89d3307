package pocket.act2;

import android.view.View;

	class Cat1CardClickListener implements View.OnClickListener {
		final Cat1Card orr;

		Cat1CardClickListener(Cat1Card cat1Card) {
			this.orr = cat1Card;
		}

		public void onClick(View arg0) {
			orr.showInfoDialog();
		}
	}
