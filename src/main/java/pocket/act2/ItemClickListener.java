/*
 * Click handler on ProfitSheet2's list: it moves outer.profitTable to the tapped position, reads
 * two columns and shows them in a one-button MessageBox.
 */
package pocket.act2;

import android.view.View;
import android.widget.AdapterView;

// Tap on a profit and loss row: show the row's account name and amount
class ItemClickListener implements AdapterView.OnItemClickListener {
    final ProfitSheet2 outer;

    ItemClickListener(ProfitSheet2 profitSheet2) {
        this.outer = profitSheet2;
    }

    public void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
        // the list rows are built one to one from profitTable
        outer.profitTable.moveToPosition(position);

        // Columns 4 and 6 are read as strings, whatever their stored type.
        String tagName = outer.profitTable.getString(4);
        String tagAmount = outer.profitTable.getString(6);

        String message = tagName + CustomDialog2Btn.xorDecode("") + tagAmount + CustomDateFormat.xorDecode("");

        // outer.title goes in as the font key for the message text, not as the dialog title.
        new MessageBox(outer).Ok(outer, outer.title, CustomDialog2BtnEditText.decode(""), message);
    }
}
