/*
 * Lists the accounts of one group from the working year's account database. loadItems queries the
 * chosen group into listCursor, which the list adapter, refreshHeader and showConfirm all read.
 * showConfirm keeps the pressed row's id in selectedId. onDialogConfirm deletes that id and
 * rebuilds the list and header. onRestart repeats the rebuild whenever the screen returns to the
 * front, for example after StructureCard finishes.
 */
package pocket.act2;

import android.app.Activity;
import android.app.AlertDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;

/** The chart of accounts, one group at a time: tap an account to edit it, add a new one, long press to delete one. */
public class StructureList extends Activity {

	SQLiteDatabase database;
	Cursor listCursor;
	TextView currentView;
	Typeface typeface;
	String appTitle;
	/**
	 * Holds the row id from showConfirm until onDialogConfirm deletes it.
	 */
	String selectedId = "";
	Spinner groupSpinner;
	ListView accountList;
	TextView headerView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.structure_list);
		// Set at creation, so the caller gets RESULT_OK however the screen is left.
		setResult(RESULT_OK); // the accounts may change here: ActDetailCard2 reloads them on return
		typeface = ((MyPocketAct) getApplication()).getFontNormal();
		appTitle = ((MyPocketAct) getApplication()).getAppTitle();
		openDatabase();

		// The five group labels. loadItems takes the first character of the chosen label as the
		// group key.
		String[] groups = { CustomDateFormat.decode(""), ConvertSize.decode(""),
				CustomDateFormat.decode(""), ConvertSize.decode(""), CustomDateFormat.decode("") };
		StructureListAdapter adapter = new StructureListAdapter(this, this,
				android.R.layout.simple_spinner_item, groups);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		groupSpinner = (Spinner) findViewById(R.id.spGroup);
		groupSpinner.setAdapter(adapter);
		groupSpinner.setOnItemSelectedListener(new StructureListSelectListener(this));

		headerView = (TextView) findViewById(R.id.header);
		accountList = (ListView) findViewById(R.id.srListView);
		accountList.setOnItemClickListener(new StructureListItemClick(this));
		accountList.setOnItemLongClickListener(new StructureListLongClickListener(this));

		Button addButton = (Button) findViewById(R.id.btnNew);
		addButton.setOnClickListener(new StructureListAddClickListener(this));
	}

	// back from StructureCard: show what it saved
	@Override
	protected void onRestart() {
		// onRestart runs only after the screen was stopped, not on its first start.
		super.onRestart();
		loadItems();
		refreshHeader();
	}

	// the accounts of the chosen group; StructureListItemClick moves
	// listCursor to the tapped row
	final void loadItems() {
		// A label beginning with 3 selects group "3". An empty label would make substring throw.
		String group = groupSpinner.getSelectedItem().toString().substring(0, 1);
		// The first column is aliased as _id because SimpleCursorAdapter requires a column of that
		// name.
		listCursor = database.query(CustomDateFormat.decode(""), new String[] {
				ConvertSize.decode("") + " AS _id", CustomDateFormat.decode(""), ConvertSize.decode(""),
				CustomDateFormat.decode(""), ConvertSize.decode("") },
				CustomDateFormat.decode(""), new String[] { group }, null, null,
				ConvertSize.decode(""));
		// Flag 0 means the adapter never requeries by itself, so loadItems must be called again
		// after every change.
		SimpleCursorAdapter adapter = new SimpleCursorAdapter(this, R.layout.structure_row, listCursor,
				new String[] { ConvertSize.decode(""), CustomDateFormat.decode("") },
				new int[] { R.id.ActNo, R.id.ActName }, 0);
		accountList.setAdapter(adapter);
	}

	final void refreshHeader() {
		// Reads listCursor, so it must follow loadItems. For example, a group of 12 accounts shows
		// its label followed by " (12)".
		headerView.setText(groupSpinner.getSelectedItem().toString() + " (" + listCursor.getCount() + ")");
	}

	// long press: ask before the account is deleted
	final void showConfirm(int position) {
		// The adapter is built on listCursor itself, so the list position is the cursor row.
		listCursor.moveToPosition(position);
		selectedId = listCursor.getString(0);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(CustomDateFormat.decode(""));
		// The message shows columns 2 and 3 of the pressed row.
		builder.setMessage(listCursor.getString(2) + " " + listCursor.getString(3));
		builder.setPositiveButton(android.R.string.ok, new StructureListDialogListener(this));
		// Cancel only dismisses the dialog; selectedId keeps its value but nothing is deleted.
		builder.setNegativeButton(android.R.string.cancel, null);
		builder.show();
	}

	final void onDialogConfirm() {
		// Deletes the rows matching selectedId, then rebuilds the list and the count in the
		// header.
		database.delete(CustomDateFormat.decode(""), ConvertSize.decode(""), new String[] { selectedId });
		loadItems();
		refreshHeader();
	}

	private void openDatabase() {
		// Uses the application's current working year to pick the database file.
		AccountDbHelper dbHelper = new AccountDbHelper(this);
		database = dbHelper.openDataBase(((MyPocketAct) getApplication()).getWorkingYear());
	}
}
