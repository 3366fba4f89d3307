/*
 * Shows one entry as an editable card, either loaded from the database by the id passed in the
 * launching intent or left blank for a new entry, and writes it back with an insert or an update.
 * `bindViews` looks up every widget again and copies the current field text into the String
 * fields, so the database methods call it before they read `numberText`, `nameText`, `operText` or
 * `amountText`. `selectedId` is the shared switch: empty means the next save inserts, and any
 * other value means it updates or deletes that row. The options menu, the back key and recognised
 * gestures all end in the same save, delete, reset and return-to-list paths, and the return path
 * hands the parent key, period and parent name back to `ActDetailList`.
 */
package pocket.act2;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.gesture.Gesture;
import android.gesture.GestureLibraries;
import android.gesture.GestureLibrary;
import android.gesture.GestureOverlayView;
import android.gesture.GestureOverlayView.OnGesturePerformedListener;
import android.gesture.Prediction;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

/**
 * Registers itself on the gesture overlay, so drawn gestures reach `onGesturePerformed` alongside
 * the menu and key handlers.
 */
public class ActDetailCard extends Activity implements OnGesturePerformedListener {
	/**
	 * Holds field text as copied by the latest `bindViews` call, not live text, and is stale until
	 * that method runs again.
	 */
	String operText;
	Typeface normalFont;
	Typeface boldFont;
	/**
	 * Shared by several query methods, each of which replaces it with a new result.
	 */
	Cursor cursor;
	/**
	 * Filled by `loadList` or by the name field's focus listener, whichever queried last.
	 */
	Cursor listCursor;
	Button amountLabelButton;
	EditText amountEdit;
	String amountText;
	Button operLabelButton;
	EditText operEdit;
	Button nameLabelButton;
	EditText nameEdit;
	String nameText;
	Button numberButton;
	EditText numberEdit;
	String numberText;
	String parentName;
	Button groupLabelButton;
	EditText groupEdit;
	/**
	 * Set in `onCreateContextMenu` according to which field opened the menu, and read by
	 * `applyText` to choose which fields the picked item fills.
	 */
	String mode = "";
	String groupText;
	Button structureButton;
	Button titleButton;
	/**
	 * An empty string marks an unsaved entry; `insertEntry` replaces it with the new code so a
	 * later save updates that row instead of inserting again.
	 */
	String selectedId;
	String periodId;
	TextView statusText;
	/**
	 * Written only by `computeTotals`, which stores the absolute difference, so the value is never
	 * negative.
	 */
	double balance = 0;
	String appTitle;
	Button currencyButton;
	Button balanceButton;
	Button diffButton;
	/**
	 * Opened by `openDatabase` and closed in `onDestroy`.
	 */
	private SQLiteDatabase database;
	String parentKey;
	/**
	 * First character of the group text, or empty when the group field is empty.
	 */
	String prefix;
	TextView lineText;
	RadioButton debitRadio;
	RadioButton creditRadio;
	RadioButton radioType1;
	RadioButton radioType2;
	RadioButton radioType3;
	RadioButton radioType5;
	RadioButton radioType4;
	private GestureLibrary gestureLibrary;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		appTitle = ((MyPocketAct) this.getApplication()).getAppTitle();
		setContentView(R.layout.actdetail_card);
		setTitle(ReturningValues.decode(""));
		ScrollView scrollView = (ScrollView) findViewById(R.id.ScrollView01);
		scrollView.setVerticalScrollBarEnabled(false);
		
	
        
		// At this point the fonts are not loaded yet; `applyFonts` calls `bindViews` again after
		// `loadFonts`, so the bold typeface set on the line text only takes effect on that second
		// pass.
		bindViews();
	    loadFonts();
		applyFonts();
		// Must run before `loadEntry` and `loadList`, which both query `database`.
		openDatabase();
	
		
		groupEdit.setText(CreatePdfFile.decode(""));
		// The number is never typed in; it arrives from a loaded row or from a context menu pick
		// in `applyText`.
		numberEdit.setEnabled(false);
		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		selectedId = extras.getString(ReturningValues.decode(""));
		periodId = extras.getString(CreatePdfFile.decode(""));
		parentKey = extras.getString(ReturningValues.decode(""));
		parentName = extras.getString(CreatePdfFile.decode(""));
		// An empty id from the intent opens a blank form for a new entry.
		if (selectedId.equals("")) {
			selectedId = "";
			groupEdit.setText(ReturningValues.decode(""));
			numberEdit.setText("");
			nameEdit.setText("");
			operEdit.setText("");
			amountEdit.setText("");
		} else {
			loadEntry(selectedId);
		}
		// Fills `listCursor` with rows filtered by the first character of the group text set just
		// above.
		loadList();
		int count = listCursor.getCount();
		String[] accountItems = new String[count];

		// Builds each label from columns 2 and 3 joined by a decoded separator, the same form used
		// for the context menu items.
		for (int i = 0; i < count; i++) {
			listCursor.moveToPosition(i);
			accountItems[i] = new StringBuilder().insert(0, listCursor.getString(2)).append(CreatePdfFile.decode("")).append(listCursor.getString(3)).toString();

		}
		
		nameEdit.addTextChangedListener(new NameTextWatcher(this));
		nameEdit.setOnFocusChangeListener(new ViewOnFocusChangeListener());
		amountEdit.addTextChangedListener(new DetailCardAmountWatcher(this));
		structureButton.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
		structureButton.setOnClickListener(new ActDetailCardOpenListener(this));
		balanceButton.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
		balanceButton.setOnClickListener(new DetailCardCloseClickListener(this));
		currencyButton.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
		currencyButton.setOnClickListener(new ActDetailCardOpenListClickListener(this));
		diffButton.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
		diffButton.setOnClickListener(new DiffClickListener(this));
		amountEdit.addTextChangedListener(new AmountChangeWatcher(this));
		
		RadioGroup operGroup = (RadioGroup) findViewById(R.id.radioOper);
		operGroup.setOnCheckedChangeListener(new ActDetailCardRadioListener(this));
		RadioGroup typeGroup = (RadioGroup) findViewById(R.id.radioType);
		
		typeGroup.setOnCheckedChangeListener(new TypeCheckedChangeListener(this));
		 // If the gesture set cannot be loaded, the activity finishes instead of running without
		 // gesture support.
		 gestureLibrary = GestureLibraries.fromRawResource(this, R.raw.spells);
if (!gestureLibrary.load()) {
	finish();
}


GestureOverlayView gestures = (GestureOverlayView)
   findViewById(R.id.gestures);
gestures.addOnGesturePerformedListener(this);
	}
	private void insertEntry() {
		// Reads the code column in a set order; `moveToLast` then takes the final row's code as
		// the current highest.
		cursor = database.query(CreatePdfFile.decode(""), new String[] { ReturningValues.decode("") }, null, null, null, null, CreatePdfFile.decode(""));
		cursor.moveToLast();
		// An empty table gives 0, so the first code is "1"; a last code of "41" gives "42".
		int lastCode = cursor.getCount() > 0 ? Integer.parseInt(cursor.getString(0)) : 0;
		cursor.close();
		String newCode = Integer.toString(lastCode + 1);
		// Refreshes the text snapshots so the values below reflect what is currently on screen.
		bindViews();

		ContentValues values = new ContentValues();
		values.put(ReturningValues.decode(""), newCode);
		values.put(CreatePdfFile.decode(""), parentKey);
		values.put(ReturningValues.decode(""), periodId);
		values.put(CreatePdfFile.decode(""), numberText);
		values.put(ReturningValues.decode(""), nameText);
		values.put(CreatePdfFile.decode(""), operText);
		// Every occurrence of a decoded substring is removed from the amount text before it is
		// stored.
		values.put(ReturningValues.decode(""), amountText.replace(CreatePdfFile.decode(""), ""));
		long rowID = database.insert(ReturningValues.decode(""), null, values);
		
		// `SQLiteDatabase.insert` returns -1 when the row could not be written.
		if (rowID == -1) {
			showMessage(CreatePdfFile.decode(""), ReturningValues.decode(""));
		} else {
			showToast(CreatePdfFile.decode(""));
		}
		// From here on the card refers to the stored row, so a second save becomes an update.
		selectedId = newCode;
	}

	/**
	 * Callable many times: each call repeats the lookups and overwrites the String snapshots with
	 * the current field text.
	 */
	final void bindViews() {
		debitRadio = (RadioButton) findViewById(R.id.rdbDr);
		creditRadio = (RadioButton) findViewById(R.id.rdbCr);
		radioType1 = (RadioButton) findViewById(R.id.rdbType1);
		radioType2 = (RadioButton) findViewById(R.id.rdbType2);
		radioType3 = (RadioButton) findViewById(R.id.rdbType3);
		radioType4 = (RadioButton) findViewById(R.id.rdbType4);
		radioType5 = (RadioButton) findViewById(R.id.rdbType5);

		lineText = (TextView) findViewById(R.id.txLine);
		lineText.setTypeface(boldFont);

		balanceButton = (Button) findViewById(R.id.BtnActBalance);
		currencyButton = (Button) findViewById(R.id.BtnActCurr);
		titleButton = (Button) findViewById(R.id.BtnTitleLb);
		structureButton = (Button) findViewById(R.id.BtnActStructure);

		groupLabelButton = (Button) findViewById(R.id.btnActGroupLb);

		groupEdit = (EditText) findViewById(R.id.txActGroup);

		groupText = groupEdit.getText().toString();

		// Long-pressing the group, number, name or operation field opens the context menu built in
		// `onCreateContextMenu`.
		registerForContextMenu(groupEdit);
		numberButton = (Button) findViewById(R.id.btnActNo);

		numberEdit = (EditText) findViewById(R.id.txActNo);
		numberText = numberEdit.getText().toString();

		registerForContextMenu(numberEdit);
		nameLabelButton = (Button) findViewById(R.id.btnActNameLb);
		nameEdit = (EditText) findViewById(R.id.txActName);

		nameText = nameEdit.getText().toString();
		registerForContextMenu(nameEdit);
		operLabelButton = (Button) findViewById(R.id.btnOperLb);
		operEdit = (EditText) findViewById(R.id.txOper);
		operText = operEdit.getText().toString();
		registerForContextMenu(operEdit);
		amountLabelButton = (Button) findViewById(R.id.btnAmountLb);
		amountEdit = (EditText) findViewById(R.id.txAmount);
		amountText = amountEdit.getText().toString();

		diffButton = (Button) findViewById(R.id.BtnDiff);

	}

	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		// Clears every field and the id, so the next save inserts a new row.
		case R.id.BtnNewTrans:
			bindViews();
			selectedId = "";
			groupEdit.setText(ReturningValues.decode(""));
			numberEdit.setText("");
			nameEdit.setText("");
			operEdit.setText("");
			amountEdit.setText("");
			return true;
		// Deletes the row with `selectedId`, then leaves for the list; `finish` keeps this card
		// off the back stack.
		case R.id.BtnDelTrans:
			deleteEntry();
			bindViews();
			Intent intent = new Intent(ActDetailCard.this, ActDetailList.class);
			intent.putExtra(CreatePdfFile.decode(""), parentKey);
			intent.putExtra(ReturningValues.decode(""), periodId);
			intent.putExtra(CreatePdfFile.decode(""), parentName);
			startActivity(intent);
			finish();
			return true;
		case R.id.BtnSave:
			bindViews();

				// Saving goes ahead only when the operation text equals one of two decoded values;
				// any other text shows a message and writes nothing.
				if (!operEdit.getText().toString().equals(CreatePdfFile.decode("")) && !operEdit.getText().toString().equals(ReturningValues.decode(""))) {
					showMessage(CreatePdfFile.decode(""), ReturningValues.decode(""));
				} else {
					// If the name field had focus, moving focus away fires its focus listener,
					// which reloads the name from the number; `insertEntry` and `updateEntry` call
					// `bindViews` again, so the reloaded name is the one saved.
					amountEdit.requestFocus();
					if (selectedId.equals("")) {

						insertEntry();
					} else {

						updateEntry();

					}
					openList();
				}

			return true;
		}
		return false;
	}

	/**
	 * The menu is rebuilt on every long press, so items always match the pressed field and the
	 * current group text.
	 */
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);

		if (v == (EditText) findViewById(R.id.txActGroup)) {
			mode = "";
		}
		if (v == (EditText) findViewById(R.id.txActNo)) {
			mode = "";
		}
		if (v == (EditText) findViewById(R.id.txActName)) {
			mode = "";

		}
		if (v == (EditText) findViewById(R.id.txOper)) {
			mode = "";
		}
		if (v == (EditText) findViewById(R.id.txAmount)) {
			mode = "";
		}
		prefix = "";
		// On an empty group field `substring` throws and the exception is swallowed, leaving
		// `prefix` empty.
		try {
			prefix = groupEdit.getText().toString().substring(0, 1);
		} catch (Exception e) {
		}
		menu.setHeaderTitle(CreatePdfFile.decode(""));
		// Any items the framework added are dropped, so only the items added below appear.
		menu.clear();
		if (mode.equals("")) {
			// Every item uses the pressed view's id, so `onContextItemSelected` tells items apart
			// by title, not by id.
			menu.add(0, v.getId(), 0, ReturningValues.decode(""));
			menu.add(0, v.getId(), 0, CreatePdfFile.decode(""));
			menu.add(0, v.getId(), 0, ReturningValues.decode(""));
			menu.add(0, v.getId(), 0, CreatePdfFile.decode(""));
			menu.add(0, v.getId(), 0, ReturningValues.decode(""));
		} else if (mode.equals("")) {
			menu.add(0, v.getId(), 0, CreatePdfFile.decode(""));
			menu.add(0, v.getId(), 0, ReturningValues.decode(""));
		} else if (mode.equals("")) {
			// Re-runs the list query so the items reflect the current group prefix; each item is
			// column 2, a decoded separator and column 3.
			loadList();
			listCursor.moveToPosition(0);
			int count = listCursor.getCount();
			for (int i = 0; i < count; i++) {
				listCursor.moveToPosition(i);
				menu.add(0, v.getId(), 0, new StringBuilder().insert(0, listCursor.getString(2)).append(CreatePdfFile.decode("")).append(listCursor.getString(3)).toString());
			}
		}
	}

	

	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.maininfo_menu, menu);
		return true;
	}

	private void applyFonts() {
		// Looks up the widgets again so the fonts just loaded by `loadFonts` can be applied to
		// them.
		bindViews();
		titleButton.setTypeface(boldFont);
		structureButton.setTypeface(normalFont);
		balanceButton.setTypeface(normalFont);
		currencyButton.setTypeface(normalFont);
		groupLabelButton.setTypeface(normalFont);
		numberButton.setTypeface(normalFont);
		groupEdit.setTypeface(normalFont);
		groupEdit.setTextColor(Color.WHITE);
		numberEdit.setTypeface(normalFont);
		numberEdit.setTextColor(Color.WHITE);
		nameLabelButton.setTypeface(normalFont);
		nameEdit.setTypeface(normalFont);
		operLabelButton.setTypeface(normalFont);
		operEdit.setTypeface(normalFont);
		amountLabelButton.setTypeface(normalFont);
		amountEdit.setTypeface(normalFont);
		diffButton.setTypeface(normalFont);

	}

	/**
	 * Requires a non-empty number, because the first-character test below calls `substring(0, 1)`
	 * on it.
	 */
	final void updateBalance() {
		bindViews();
		double dr = 0;
		double cr = 0;
		cursor = database.query(ReturningValues.decode(""), new String[] { CreatePdfFile.decode(""), ReturningValues.decode(""), CreatePdfFile.decode(""), ReturningValues.decode(""), CreatePdfFile.decode(""), ReturningValues.decode(""), CreatePdfFile.decode("") }, new StringBuilder().insert(0, ReturningValues.decode("")).append(numberText).append(CreatePdfFile.decode("")).toString(), null, null, null, ReturningValues.decode(""));
		cursor.moveToPosition(0);
		int count = cursor.getCount();
		// Column 6 is summed into `cr` when column 5 equals a decoded value, and into `dr` for
		// every other value.
		for (int i = 0; i < count; i++) {
			cursor.moveToPosition(i);
			if (cursor.getString(5).equals(CreatePdfFile.decode(""))) {
				cr = cr + cursor.getDouble(6);
			} else {
				dr = dr + cursor.getDouble(6);
			}
		}
		cursor.close();
		double bal;
		// The account's first character decides the sign: for one of two decoded first characters
		// the result is `cr - dr`, otherwise `dr - cr`, so debits 150 and credits 40 give either
		// -110 or 110.
		if (numberText.substring(0, 1).equals(ReturningValues.decode("")) || numberText.substring(0, 1).equals(CreatePdfFile.decode(""))) {
			bal = cr - dr;
		} else {
			bal = dr - cr;
		}

		showMessage(new StringBuilder().insert(0, ReturningValues.decode("")).append(formatMoney(bal)).append(CreatePdfFile.decode("")).toString(), nameText);

	}

	private void deleteEntry() {
		bindViews();
		// `delete` returns the number of rows removed; 0 means no row matched `selectedId`, which
		// includes an unsaved card.
		if (database.delete(ReturningValues.decode(""), CreatePdfFile.decode(""), new String[] { selectedId }) == 0) {
			showMessage(ReturningValues.decode(""), CreatePdfFile.decode(""));
		} else {
			showToast(ReturningValues.decode(""));
		}
	}

	/**
	 * Hands the parent key, period and parent name back so the list reopens on the same parent,
	 * then finishes this card.
	 */
	private void openList() {
		bindViews();
		Intent intent = new Intent(ActDetailCard.this, ActDetailList.class);

		intent.putExtra(CreatePdfFile.decode(""), parentKey);
		intent.putExtra(ReturningValues.decode(""), periodId);
		intent.putExtra(CreatePdfFile.decode(""), parentName);
		startActivity(intent);
		finish();
	}

	private void openDatabase() {

		AccountDbHelper dbHelper = new AccountDbHelper(this);

		try {
			// The database opened depends on the working year held by the application object.
			database = dbHelper.openDataBase(((MyPocketAct) getApplication()).getWorkingYear());
		} catch (SQLException sqle) {
			throw sqle;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with `openDatabase`; after this call no query in this activity can run.
		database.close();
	}

	/**
	 * Expects at least one matching row, because it reads from position 0 without checking the
	 * count.
	 */
	private void loadEntry(String entryId) {

		if (!entryId.equals("")) {
			cursor = database.query(ReturningValues.decode(""), new String[] { CreatePdfFile.decode(""), ReturningValues.decode(""), CreatePdfFile.decode(""), ReturningValues.decode(""), CreatePdfFile.decode(""), ReturningValues.decode(""), CreatePdfFile.decode("") }, new StringBuilder().insert(0, ReturningValues.decode("")).append(entryId).append(CreatePdfFile.decode("")).toString(), null, null, null, ReturningValues.decode(""));
			cursor.moveToPosition(0);
			// Columns 3 to 6 supply the number, name, operation and amount shown on the card.
			numberEdit.setText(cursor.getString(3));
			nameEdit.setText(cursor.getString(4));
			operEdit.setText(cursor.getString(5));
			// The operation text selects the debit radio for one decoded value and the credit
			// radio for another; any other text leaves both radios as they are.
			if (operEdit.getText().toString().equals(CreatePdfFile.decode(""))) {
				debitRadio.setChecked(true);
			} else if (operEdit.getText().toString().equals(ReturningValues.decode(""))) {
				creditRadio.setChecked(true);

			}
			// The amount is rounded to two places before formatting, so 12.678 is shown from
			// 12.68.
			amountEdit.setText(formatMoney(roundTwo(cursor.getDouble(6))));
			cursor.close();
			// Copies the loaded text into the snapshot fields so a save without further edits
			// writes these values.
			bindViews();
		}

	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back returns to the list with the parent extras rather than only closing the card.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			openList();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onContextItemSelected(final MenuItem item) {
		// An item titled with a single space is passed on to the framework by returning false; any
		// other title is applied to the fields.
		if (!item.getTitle().toString().equals(" ")) {
			applyText(item.getTitle().toString());
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Runs on both gaining and losing focus; each time it looks up the current number and replaces
	 * the name with column 3 of the first match, or clears the name when nothing matches.
	 */
	public class ViewOnFocusChangeListener implements OnFocusChangeListener {
		public void onFocusChange(View v, boolean hasFocus) {
			bindViews();
			if (v == nameEdit) {
				listCursor = database.query(EditTextState.decode(""), new String[] { AlertDialogMsg2.decode(""), EditTextState.decode(""), AlertDialogMsg2.decode(""), EditTextState.decode(""), AlertDialogMsg2.decode("") }, new StringBuilder().insert(0, EditTextState.decode("")).append(numberEdit.getText().toString()).append(AlertDialogMsg2.decode("")).toString(), null, null, null, "");
				if (listCursor.getCount() != 0) {
					listCursor.moveToPosition(0);
					nameEdit.setText(listCursor.getString(3));
				} else {
					nameEdit.setText("");
				}
			}
		}
	}

	/**
	 * Computes how far the parent's debits and credits are apart when the current entry is left
	 * out, and stores that distance in `balance`.
	 */
	final void computeTotals() {

		double dr = 0;
		double cr = 0;
		double drMember = 0;
		double crMember = 0;
		String oper = "";

		String whereClause = new StringBuilder().insert(0, "").append(ReturningValues.decode("")).append(parentKey).toString();
		// Opens the database again and reassigns `database` before querying.
		openDatabase();
		cursor = database.query(CreatePdfFile.decode(""), new String[] { ReturningValues.decode(""), CreatePdfFile.decode(""), ReturningValues.decode(""), CreatePdfFile.decode(""), ReturningValues.decode(""), CreatePdfFile.decode(""), ReturningValues.decode(""), CreatePdfFile.decode(""), ReturningValues.decode(""), CreatePdfFile.decode(""), ReturningValues.decode("") }, whereClause, null, null, null, CreatePdfFile.decode(""));
		cursor.moveToPosition(0);
		// Hands the cursor to the activity, which then manages its lifecycle.
		startManagingCursor(cursor);

		int count = cursor.getCount();

		for (int i = 0; i < count; i++) {

			cursor.moveToPosition(i);
			// Column 9 decides the side and column 10 gives the amount; each amount is rounded to
			// two places before it is added, and rows matching neither decoded value are skipped.
			oper = cursor.getString(9);
			if (oper.equals(ReturningValues.decode(""))) {
				dr = dr + roundTwo(cursor.getDouble(10));
			} else if (oper.equals(CreatePdfFile.decode(""))) {
				cr = cr + roundTwo(cursor.getDouble(10));
			}
		}

		// A new entry has no stored amount to take away, so both parts stay 0.
		if (selectedId.equals("")) {
			drMember = 0;
			crMember = 0;
		} else {
			cursor = database.query(ReturningValues.decode(""), new String[] { CreatePdfFile.decode(""), ReturningValues.decode(""), CreatePdfFile.decode(""), ReturningValues.decode(""), CreatePdfFile.decode(""), ReturningValues.decode(""), CreatePdfFile.decode("") }, new StringBuilder().insert(0, ReturningValues.decode("")).append(selectedId).append(CreatePdfFile.decode("")).toString(), null, null, null, ReturningValues.decode(""));
			cursor.moveToPosition(0);
			// The stored operation decides which side the entry's own amount is removed from.
			if (cursor.getString(5).equals(CreatePdfFile.decode(""))) {
				drMember = cursor.getDouble(6);
				crMember = 0;
			} else if (cursor.getString(5).equals(ReturningValues.decode(""))) {
				crMember = cursor.getDouble(6);
				drMember = 0;
			}
			cursor.close();
		}

		// With debits 500, credits 300 and the current entry a 100 debit, this gives 500 - 100 -
		// 300 = 100; a result of -100 would also be stored as 100.
		balance = (roundTwo(dr - drMember - (cr - crMember)));
		if (balance < 0) {
			balance = balance * -1;
		}
	}

	private void showToast(String message) {
		MessageBox messageBox = new MessageBox(this);
		messageBox.Short(message);

	}

	private String formatNumber(double number) {

		// Uses the default locale's number format, so separators follow the device settings.
		return NumberFormat.getInstance().format(number);

	}

	private void loadList() {
		prefix = "";
		try {
			prefix = groupEdit.getText().toString().substring(0, 1);
		} catch (Exception e) {
		}
		// With a prefix, the query binds it as the single "?" argument; without one, every row is
		// returned.
		if (!prefix.equals("")) {
			listCursor = database.query(ReturningValues.decode(""), new String[] { CreatePdfFile.decode(""), ReturningValues.decode(""), CreatePdfFile.decode(""), ReturningValues.decode(""), CreatePdfFile.decode("") }, new StringBuilder().insert(0, ReturningValues.decode("")).append("?").append(CreatePdfFile.decode("")).toString(), new String[] { prefix }, null, null, "");
		} else {
			listCursor = database.query(ReturningValues.decode(""), new String[] { CreatePdfFile.decode(""), ReturningValues.decode(""), CreatePdfFile.decode(""), ReturningValues.decode(""), CreatePdfFile.decode("") }, null, null, null, null, "");
		}
	}

	private void clearState() {
	}

	private void showMessage(String message, String title) {
		MessageBox messageBox = new MessageBox(this);
		// The title is passed before the message, the reverse of this method's parameter order.
		messageBox.Ok(this, appTitle, title, message);
	}

	/**
	 * Each check compares `mode` with a decoded value, so only the field that matches the menu's
	 * mode is filled.
	 */
	private void applyText(String itemTitle) {
		if (mode.equals("")) {
			groupEdit.setText(itemTitle);
		}
		if (mode.equals("")) {
			operEdit.setText(itemTitle);
		}
		if (mode.equals("")) {
			// Splits a menu title built as a four-character number, one separator character and
			// the name; for "1201xBank", "1201" goes to the number and "Bank" to the name, and a
			// title shorter than five characters throws.
			nameEdit.setText(itemTitle.substring(5));
			numberEdit.setText(itemTitle.substring(0, 4));
		}
	}

	private void styleText(TextView targetTextView, int size) {
		SetFont setFont;

		setFont = new SetFont(this);

		// Sets the size through `SetFont`, using the application title, before the text is
		// coloured white.
		setFont.Size(targetTextView, size, appTitle);
		targetTextView.setTextColor(Color.WHITE);

	}

	private double roundTwo(double x) {
		double cents;
		// Scales to cents and rounds to the nearest whole: 2.678 becomes 267.8, then 268, then
		// 2.68.
		cents = Math.round(x * 100);
		return cents / 100;
	}

	private void showLongToast(String message) {
		MessageBox messageBox = new MessageBox(this);
		messageBox.Long(message);
	}

	String formatMoney(double number) {
		// The output pattern comes from a decoded format string.
		return new DecimalFormat(ReturningValues.decode("")).format(number);
	}

	private void loadFonts() {
		normalFont = ((MyPocketAct) this.getApplication()).getFontNormal();
		boldFont = ((MyPocketAct) this.getApplication()).getFontBold();
	}

	/**
	 * Only the best prediction is used, and only when its score is above 1.0; each named gesture
	 * then runs the same steps as its menu or key counterpart.
	 */
	public void onGesturePerformed(GestureOverlayView overlay, Gesture gesture) {
		
		ArrayList<Prediction> predictions = gestureLibrary.recognize(gesture);
		
		if (predictions.size() > 0) {
			Prediction prediction = predictions.get(0);
			
			if (prediction.score > 1.0) {
				// The matching gesture deletes the current row and returns to the list, as the
				// delete menu item does.
				if (prediction.name.equals(CreatePdfFile.decode(""))) {
					deleteEntry();

					bindViews();
					Intent intent = new Intent(ActDetailCard.this, ActDetailList.class);

					intent.putExtra(ReturningValues.decode(""), parentKey);
					intent.putExtra(CreatePdfFile.decode(""), periodId);
					intent.putExtra(ReturningValues.decode(""), parentName);
					startActivity(intent);
					finish();
				}
		
				if (prediction.name.equals(CreatePdfFile.decode(""))) {
					bindViews();
					amountEdit.requestFocus();
					// Applies the same operation check as the save menu item: saving goes ahead
					// only for one of the two decoded operation values.
					if (operEdit.getText().toString().equals(ReturningValues.decode("")) || operEdit.getText().toString().equals(CreatePdfFile.decode(""))) {

						if (selectedId.equals("")) {

							insertEntry();
						} else {

							updateEntry();

						}
						openList();
					} else {
						showMessage(ReturningValues.decode(""), CreatePdfFile.decode(""));
						
					}
					
				}
		
				// The matching gesture opens the options menu.
				if (prediction.name.equals(ReturningValues.decode(""))) {
					this.openOptionsMenu();
				}
				
				if (prediction.name.equals(CreatePdfFile.decode(""))) {

					bindViews();
					// The matching gesture clears the form and the id, so the next save inserts.
					selectedId = "";
					groupEdit.setText(ReturningValues.decode(""));
					numberEdit.setText("");
					nameEdit.setText("");
					operEdit.setText("");
					amountEdit.setText("");
				}
		
				// The matching gesture returns to the list without saving.
				if (prediction.name.equals(CreatePdfFile.decode(""))) {
					openList();
				}
		
			}
		}
		

		
}

	/**
	 * Writes the snapshot values over the row matched by `selectedId`, with the id itself kept
	 * among the stored values.
	 */
	private void updateEntry() {

		bindViews();

		ContentValues values = new ContentValues();
		values.put(CreatePdfFile.decode(""), selectedId);
		values.put(ReturningValues.decode(""), parentKey);
		values.put(CreatePdfFile.decode(""), periodId);
		values.put(ReturningValues.decode(""), numberText);
		values.put(CreatePdfFile.decode(""), nameText);
		values.put(ReturningValues.decode(""), operText);
		// Removes every occurrence of a decoded substring from the amount, as `insertEntry` does,
		// so both paths store amounts in the same form.
		values.put(CreatePdfFile.decode(""), amountText.replace(ReturningValues.decode(""), ""));
		long updatedRows = database.update(CreatePdfFile.decode(""), values, ReturningValues.decode(""), new String[] { selectedId });
		
		// `update` returns the number of rows changed; 0 means no row matched `selectedId`.
		if (updatedRows == 0) {
			showMessage(CreatePdfFile.decode(""), ReturningValues.decode(""));
		} else {
			showToast(CreatePdfFile.decode(""));
		}
	
	}
}
