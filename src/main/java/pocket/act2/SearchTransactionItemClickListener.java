/*
 * Opens MainInfo2 for a tapped search result, passing the row's column 0 id in a Bundle and asking
 * for a result with request code 1.
 */
package pocket.act2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class SearchTransactionItemClickListener implements AdapterView.OnItemClickListener {

    final SearchTransaction2 parentActivity;

    SearchTransactionItemClickListener(SearchTransaction2 activity) {
        this.parentActivity = activity;
    }

    // Open MainInfo2 for the selected row
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        parentActivity.cursor.moveToPosition(position);
        String transactionId = parentActivity.cursor.getString(0);

        Bundle bundle = new Bundle();
        bundle.putString(CustomDialog2BtnEditText.xorDecode(""), transactionId);

        Intent intent = new Intent(parentActivity, MainInfo2.class);
        intent.putExtras(bundle);

        // The scroll position is saved before the new activity is started.
        parentActivity.saveScrollPosition();
        parentActivity.startActivityForResult(intent, 1);
    }
}
