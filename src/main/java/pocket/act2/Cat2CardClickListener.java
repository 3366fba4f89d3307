/*
 * Forwards a click on its view to the owning Cat2Card's confirmCategory and adds no logic of its
 * own.
 */
package pocket.act2;

import android.view.View;

class Cat2CardClickListener implements View.OnClickListener {
    final Cat2Card outer;

    Cat2CardClickListener(Cat2Card card) {
        this.outer = card;
    }

    @Override
    public void onClick(View v) {
        outer.confirmCategory();
    }
}
