/*
 * Opens the CurrentList2 screen when clicked. The click first calls bindViews on the
 * ActDetailCard, then passes the card's numberText as an intent extra.
 */
package pocket.act2;

import android.content.Intent;
import android.view.View;

class ActDetailCardOpenListClickListener implements View.OnClickListener {
    final ActDetailCard actDetailCard;

    public void onClick(View view) {
        actDetailCard.bindViews();
        Intent intent = new Intent(actDetailCard, CurrentList2.class);
        // The extra's key comes from ConvertSize.decode, so CurrentList2 must read it under that
        // same key.
        intent.putExtra(ConvertSize.decode(""),
                actDetailCard.numberText);
        actDetailCard.startActivity(intent);
    }

    ActDetailCardOpenListClickListener(ActDetailCard actDetailCard) {
        super();
        this.actDetailCard = actDetailCard;
    }
}
