package pocket.act2;

import android.view.View;
import android.widget.AdapterView;

class Cat2CardSpinnerListener implements AdapterView.OnItemSelectedListener {
    final Cat2Card card;

    public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
                               long arg3) {
        card.cursor.moveToPosition(arg2);
        card.selectedId = card.cursor.getString(0);
    }

    public void onNothingSelected(AdapterView<?> adapterview) {
    }

    Cat2CardSpinnerListener(Cat2Card cat2card) {
        super();
        card = cat2card;
    }
}
