/*
 * Opens Cat1Card for request code 1, with PersonInfoList.selectedKey as an extra. When it returns
 * RESULT_OK, PersonInfoList.onActivityResult reloads the category 1 spinner.
 */
package pocket.act2;

import android.content.Intent;
import android.view.View;

class PersonInfoListEditListener implements View.OnClickListener {
    final PersonInfoList outer;

    PersonInfoListEditListener(PersonInfoList personInfoList) {
        this.outer = personInfoList;
    }

    // edit the chosen category 1 in Cat1Card
    public void onClick(View v) {
        Intent intent = new Intent(outer, Cat1Card.class);
        intent.putExtra(CustomDialog1Btn.i(""), outer.selectedKey);
        outer.startActivityForResult(intent, 1);
    }
}
