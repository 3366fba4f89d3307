/*
 * Edits one account row of the working year's account database. onCreate reads the id extra and,
 * when it is not "-1", fills the group, number and name fields from that row. It also builds a
 * hidden sub-menu whose save calls doSave. doSave inserts for "-1" and updates otherwise. It
 * finishes on success, or shows a message and stays open on failure.
 */
package pocket.act2;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/** One account of the chart: the one it is given, or a blank one for "-1"; the sub-menu saves it. */
public class StructureCard extends Activity {

	SQLiteDatabase database;
	LinearLayout submenu;
	Menu4Activity subMenuController;
	EditText groupEdit, actNoEdit, actNameEdit;
	/**
	 * Either "-1" for a new account or the id of the row being edited. Both loadAccount and doSave
	 * read it.
	 */
	String accountId;
	String appTitle;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.structure_card);
		appTitle = ((MyPocketAct) getApplication()).getAppTitle();
		openDatabase();

		groupEdit = (EditText) findViewById(R.id.txActGroup);
		actNoEdit = (EditText) findViewById(R.id.txActNo);
		actNameEdit = (EditText) findViewById(R.id.txActName);

		// The extra must be present, because equals is called on it next.
		accountId = getIntent().getExtras().getString(CustomDateFormat.decode(""));
		if (!accountId.equals("-1"))
			loadAccount();

		Button menuButton = (Button) findViewById(R.id.BtnMenuOption);
		menuButton.setOnClickListener(new StructureCardClickListener(this));

		submenu = (LinearLayout) findViewById(R.id.submenu);
		submenu.setVisibility(View.GONE);
		subMenuController = new Menu4Activity(this, submenu);
	}

	private void loadAccount() {
		// Reads the row whose id is accountId. Columns 1 to 3 fill the three fields in order.
		Cursor cursor = database.query(CustomDateFormat.decode(""), new String[] {
				ConvertSize.decode(""), CustomDateFormat.decode(""), ConvertSize.decode(""),
				CustomDateFormat.decode(""), ConvertSize.decode("") },
				CustomDateFormat.decode(""), new String[] { accountId }, null, null, null);
		// The id must match a row. With none, getString throws CursorIndexOutOfBoundsException.
		cursor.moveToPosition(0);
		groupEdit.setText(cursor.getString(1));
		actNoEdit.setText(cursor.getString(2));
		actNameEdit.setText(cursor.getString(3));
		// The cursor is read once, so it is closed at once.
		cursor.close();
	}

	// the sub-menu's save: a new account for "-1", else the shown one
	public void doSave() {
		ContentValues values = new ContentValues();
		values.put(ConvertSize.decode(""), groupEdit.getText().toString());
		values.put(CustomDateFormat.decode(""), actNoEdit.getText().toString());
		values.put(ConvertSize.decode(""), actNameEdit.getText().toString());
		// insert returns the new row id, or -1 on failure. update returns the number of rows
		// changed, 0 when the id matched nothing. So result <= 0 catches both failures: an insert
		// giving 7 succeeds, while an update giving 0 fails.
		long result;
		if (accountId.equals("-1"))
			result = database.insert(CustomDateFormat.decode(""), null, values);
		else
			result = database.update(CustomDateFormat.decode(""), values,
					ConvertSize.decode(""), new String[] { accountId });
		if (result <= 0) {
			new MessageBox(this).Ok(this, appTitle, CustomDateFormat.decode(""), ConvertSize.decode(""));
		} else {
			new MessageBox(this).Short(CustomDateFormat.decode(""));
			// Finishing returns to StructureList, whose onRestart reloads the list and header.
			finish();
		}
	}

	private void openDatabase() {
		// Opens the database file of the application's current working year.
		AccountDbHelper dbHelper = new AccountDbHelper(this);
		database = dbHelper.openDataBase(((MyPocketAct) getApplication()).getWorkingYear());
	}
}
