/*
 * Opens ActDetailCard for a tapped ActDetailList row and then finishes the list. It passes the
 * row's column 0 key with the list's periodValue, parentKey and parentName.
 */
package pocket.act2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class DetailListItemClickListener implements AdapterView.OnItemClickListener {

    final ActDetailList outer;

    DetailListItemClickListener(ActDetailList detailListActivity) {
        this.outer = detailListActivity;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long itemId) {
        // Grab the item key before launching the detail card.
        outer.cursor.moveToPosition(position);
        String itemKey = outer.cursor.getString(0);

        Bundle bundle = new Bundle();
        // The keys come from two decoded pairs; if two decoded keys are equal, the later putString
        // replaces the earlier value in the Bundle.
        bundle.putString(AlertDialogMsg2.xorDecode(""), itemKey);
        bundle.putString(DateFormat.xorDecode(""), outer.periodValue);
        bundle.putString(AlertDialogMsg2.xorDecode(""), outer.parentKey);
        bundle.putString(DateFormat.xorDecode(""), outer.parentName);

        Intent intent = new Intent(outer, ActDetailCard.class);
        intent.putExtras(bundle);
        outer.startActivity(intent);
        // Finishing removes the list from the back stack, so returning from the card does not land
        // here.
        outer.finish();
    }
}
