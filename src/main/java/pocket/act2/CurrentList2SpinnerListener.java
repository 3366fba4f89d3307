package pocket.act2;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

class CurrentList2SpinnerListener implements AdapterView.OnItemSelectedListener {
    final CurrentList2 list;
    final Spinner firstSpinner;
    final Spinner secondSpinner;

    public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
                               long arg3) {
        list.dayCode = firstSpinner.getSelectedItem()
                .toString();
        list.dayPrefix = secondSpinner.getSelectedItem()
                .toString();
        list.reloadList();
    }

    public void onNothingSelected(AdapterView<?> adapterview) {
    }

    CurrentList2SpinnerListener(CurrentList2 currentlist, Spinner spinner, Spinner spinner1) {
        super();
        list = currentlist;
        firstSpinner = spinner;
        secondSpinner = spinner1;
    }
}
