/*
 * Opens Cat2Card for a result with request code 2. It passes the list's categoryId under a key
 * from BuildConfig.xorDecode, and the code lets the list tell this result apart.
 */
package pocket.act2;

import android.content.Intent;
import android.view.View;

class PersonInfoListAddListener implements View.OnClickListener {
    final PersonInfoList list;

    public void onClick(View view) {
        Intent intent = new Intent(list, Cat2Card.class);
        intent.putExtra(BuildConfig.xorDecode(""), list.categoryId);
        list.startActivityForResult(intent, 2);
    }

    PersonInfoListAddListener(PersonInfoList list) {
        super();
        this.list = list;
    }
}
