/*
 * Switches the visible table from ttab4 to ttab1 and writes the txFreqWord text to a file through
 * generateTextFileOnSD, under a name from AutoEditText.xorDecode. It then restarts the screen.
 */
package pocket.act2;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TableLayout;

class CurrentList2ExportListener implements View.OnClickListener {
    final CurrentList2 list;

    public void onClick(View view) {
        TableLayout layout = (TableLayout) list.findViewById(R.id.ttab1);
        layout.setVisibility(View.VISIBLE);
        layout = (TableLayout) list.findViewById(R.id.ttab4);
        layout.setVisibility(View.GONE);
        EditText freqWordText = (EditText) list.findViewById(R.id.txFreqWord);
        String fileName = AutoEditText.xorDecode("");
        String data = freqWordText.getText().toString();
        list.generateTextFileOnSD(fileName, data);
        // The intent is read before finish and started again, so the screen reopens with the same
        // extras and new state.
        Intent intent = list.getIntent();
        list.finish();
        list.startActivity(intent);
    }

    CurrentList2ExportListener(CurrentList2 list) {
        super();
        this.list = list;
    }
}
