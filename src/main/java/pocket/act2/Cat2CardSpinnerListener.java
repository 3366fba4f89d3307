/*
 * Maps each spinner selection to a row of Cat2Card's cursor and keeps that row's first column in
 * selectedId.
 */
package pocket.act2;

import android.view.View;
import android.widget.AdapterView;

class Cat2CardSpinnerListener implements AdapterView.OnItemSelectedListener {
    final Cat2Card card;

    public void onItemSelected(AdapterView<?> parent, View view, int position,
                               long id) {
        // The spinner position is used as the cursor row, so the spinner must list the rows in
        // cursor order.
        card.cursor.moveToPosition(position);
        card.selectedId = card.cursor.getString(0);
    }

    public void onNothingSelected(AdapterView<?> parent) {
    }

    Cat2CardSpinnerListener(Cat2Card card) {
        super();
        this.card = card;
    }
}
