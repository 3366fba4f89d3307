package pocket.act2;

import android.view.View;
import android.widget.Button;

class Menu4ButtonListener implements View.OnClickListener {
    final Menu4Activity activity;

    public void onClick(View view1) {
        activity.submenuLayout.setVisibility(View.GONE);
        Button view = (Button) view1;
        String buttonText = view.getText().toString();
        String textMsg = AlertDialogMsg2.xorDecode("");
        boolean isBeginning = buttonText.equals(textMsg);
        if (isBeginning) {
            ((StructureList2) activity.ownerActivity).doBeginning2();
        }
    }

    Menu4ButtonListener(Menu4Activity menu4activity) {
        super();
        activity = menu4activity;
    }
}
