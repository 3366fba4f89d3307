/*
 * On a list item click, reads the account number from column 1 of CurrentList's item cursor, looks
 * up the account name in the database and opens the detail view with both.
 */
package pocket.act2;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

	class CurrentListItemClick implements AdapterView.OnItemClickListener {
		final CurrentList outer;

		CurrentListItemClick(CurrentList currentList) {
			this.outer = currentList;
		}
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// The list position is used directly as the cursor row, so the list and cursor must
			// hold rows in the same order.
			outer.itemCursor.moveToPosition(position);
			String actNo = outer.itemCursor.getString(1);
			String table = pocket.act2.DateFormat.decode("");
			String columns[] = { pocket.act2.ConvertSize.decode(""), pocket.act2.DateFormat.decode(""), "" };
			String where = pocket.act2.ConvertSize.decode("") + actNo + pocket.act2.DateFormat.decode("");
			Cursor cursor = outer.database.query(table, columns, where, null,null, null, pocket.act2.ConvertSize.decode(""));
			// Only the first matching row is read, and the name is taken from column index 2; the
			// cursor is closed before showDetail runs.
			cursor.moveToPosition(0);
			String actName =cursor.getString(2);
			cursor.close();
			outer.showDetail(pocket.act2.DateFormat.decode(""), actName, actNo);
		}

	}
