/*
 * Cancel button handler that finishes Cat1Card without setting a result, so the caller receives
 * RESULT_CANCELED.
 */
package pocket.act2;

import android.view.View;

class Cat1CardCancelClickListener implements View.OnClickListener {
    final Cat1Card card;

    public void onClick(View view) {
        card.finish();
    }

    Cat1CardCancelClickListener(Cat1Card card) {
        super();
        this.card = card;
    }
}
