/*
 * Opens the Cat1Card info dialog whenever the registered view is clicked.
 */
package pocket.act2;

import android.view.View;

	class Cat1CardClickListener implements View.OnClickListener {
		final Cat1Card card;

		Cat1CardClickListener(Cat1Card cat1Card) {
			this.card = cat1Card;
		}

		public void onClick(View view) {
			card.showInfoDialog();
		}
	}
