/*
 * Screen that lists one month's account lines from the working year's database. onCreate opens the
 * database, fills the month spinner with the current month preselected, and hands the spinner, the
 * filter field and the list to listener classes. refreshList queries with selectedMonth and the
 * filter text and binds the rows to the list; showDetail reads the row itemCursor is on and asks
 * for confirmation. itemCursor, selectedMonth and periodValue are the state these calls share.
 */
package pocket.act2;

import android.app.Activity;
import android.app.AlertDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;

import java.util.Calendar;

/** The old monthly list of account lines: month and filter pick the lines, a tap opens the line's transaction. */
public class CurrentList extends Activity {

	SQLiteDatabase database;
	Cursor itemCursor;
	EditText filterEdit;
	ListView itemList;
	String selectedMonth = "";
	String periodValue = "";
	String appTitle;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.curr_report);
		appTitle = ((MyPocketAct) getApplication()).getAppTitle();
		openDatabase();

		// Thirteen entries: a blank one first, then the twelve months.
		String[] months = { " ", DateFormat.decode(""), ConvertSize.decode(""), DateFormat.decode(""),
				ConvertSize.decode(""), DateFormat.decode(""), ConvertSize.decode(""),
				DateFormat.decode(""), ConvertSize.decode(""), DateFormat.decode(""),
				ConvertSize.decode(""), DateFormat.decode(""), ConvertSize.decode("") };
		ArrayAdapter<CharSequence> monthAdapter = new MyArrayAdapter(this,
				android.R.layout.simple_spinner_item, months, appTitle);
		monthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		Spinner monthSpinner = (Spinner) findViewById(R.id.spMonth);
		monthSpinner.setAdapter(monthAdapter);
		// Because the blank entry sits at index 0, month n is at position n; Calendar.MONTH counts
		// from 0, so 1 is added, e.g. March gives 2 and position 3 is selected.
		monthSpinner.setSelection(Calendar.getInstance().get(Calendar.MONTH) + 1);
		monthSpinner.setOnItemSelectedListener(new CurrentListMonthListener(this));

		filterEdit = (EditText) findViewById(R.id.txSearch);
		filterEdit.addTextChangedListener(new CurrentListTextWatcher(this));

		itemList = (ListView) findViewById(R.id.srListView);
		itemList.setOnItemClickListener(new CurrentListItemClick(this));
	}

	// the lines of the chosen month that match the filter; CurrentListItemClick
	// moves itemCursor to the tapped row
	final void refreshList() {
		// The first column is renamed _id because SimpleCursorAdapter needs a column of that name;
		// the two selection arguments fill the where clause's placeholders in order, and a new
		// cursor is made on every call.
		itemCursor = database.query(DateFormat.decode(""), new String[] {
				ConvertSize.decode("") + " AS _id", DateFormat.decode(""), ConvertSize.decode(""),
				DateFormat.decode(""), ConvertSize.decode(""), DateFormat.decode(""),
				ConvertSize.decode("") }, DateFormat.decode(""),
				new String[] { selectedMonth, filterEdit.getText().toString() },
				null, null, ConvertSize.decode(""));
		SimpleCursorAdapter adapter = new SimpleCursorAdapter(this, R.layout.curr_row, itemCursor,
				new String[] { ConvertSize.decode(""), DateFormat.decode(""), ConvertSize.decode(""),
						DateFormat.decode(""), ConvertSize.decode("") },
				new int[] { R.id.Date, R.id.IdMain, R.id.txDetail, R.id.Oper, R.id.Amount }, 0);
		itemList.setAdapter(adapter);
	}

	// the tapped line's transaction; confirm opens its lines
	final void showDetail(String title, String name, String key) {
		// itemCursor must already be on the tapped row; its column 2 is kept in periodValue.
		periodValue = itemCursor.getString(2);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(title);
		builder.setMessage(name);
		builder.setPositiveButton(android.R.string.ok, new CurrentListConfirmClickListener(this, key, name));
		builder.setNegativeButton(android.R.string.cancel, new CurrentListDialogListener(this));
		builder.show();
	}

	private void openDatabase() {
		AccountDbHelper dbHelper = new AccountDbHelper(this);
		// Opens the database file of the working year the application holds.
		database = dbHelper.openDataBase(((MyPocketAct) getApplication()).getWorkingYear());
	}
}
