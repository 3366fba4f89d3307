/*
 * Starts StructureCard with a Bundle that holds "-1" under a decoded key. StructureList is not
 * finished, so it stays beneath the card.
 */
package pocket.act2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class StructureListAddClickListener implements View.OnClickListener {
    final StructureList outer;

    StructureListAddClickListener(StructureList activity) {
        this.outer = activity;
    }

    @Override
    public void onClick(View view) {
        Bundle args = new Bundle();
        args.putString(ConvertSize.xorDecode(""), "-1");
        Intent cardIntent = new Intent(outer, StructureCard.class);
        cardIntent.putExtras(args);
        outer.startActivity(cardIntent);
    }
}
