/*
 * On click, enables editing on PersonInfoCard and shows one fixed decoded message; this listener
 * does nothing else.
 */
package pocket.act2;

import android.view.View;

class PersonInfoSaveClickListener implements View.OnClickListener {

    final PersonInfoCard hostActivity;

    PersonInfoSaveClickListener(PersonInfoCard activity) {
        this.hostActivity = activity;
    }

    @Override
    public void onClick(View v) {
        hostActivity.enableEditing();
        hostActivity.showMessage(AutoEditText.xorDecode(""));
    }
}
