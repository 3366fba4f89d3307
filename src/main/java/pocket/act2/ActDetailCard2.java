/*
 * Shows one line of an accounting transaction as an editable card with group, account code,
 * account name picked from a spinner, debit/credit operation and amount, and stores it in either
 * the working-year database or the memo database according to the dbMode extra. onCreate reads
 * preferences and intent extras, opens both databases, fills the spinner and either blanks the
 * form or loads an existing row. findViews both re-fetches the views and snapshots their text into
 * fields, and insertTransaction, updateTransaction and showBalance read those snapshots, so it
 * must run before them. The options menu, the back key and recognised gestures all end in the same
 * save, reset or finishWithResult paths, which hand transId back to the launching activity.
 */
package pocket.act2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.gesture.Gesture;
import android.gesture.GestureLibraries;
import android.gesture.GestureLibrary;
import android.gesture.GestureOverlayView;
import android.gesture.Prediction;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

/**
 * Listens for gestures on the overlay so that drawn shapes can trigger the same confirm, save,
 * submenu, reset and close actions as the menu.
 */
public class ActDetailCard2 extends Activity implements
		GestureOverlayView.OnGesturePerformedListener {

	/**
	 * Loaded from the raw spells resource in onCreate; only the best prediction it returns is
	 * acted on.
	 */
	private GestureLibrary gestureLibrary;
	/**
	 * Working-year database, opened in openDatabases; the account list, the groups and the balance
	 * query in showBalance always read from it.
	 */
	private SQLiteDatabase db;
	/**
	 * Memo database, used for the transaction row instead of db when dbMode selects it.
	 */
	private SQLiteDatabase memoDb;
	/**
	 * cursor is reassigned by several queries and only the last result is kept; groupCursor is
	 * filled by loadGroups and each caller closes it.
	 */
	Cursor cursor, groupCursor;

	Typeface fontNormal, fontBold;
	Button balanceButton, currButton, titleButton, structureButton, groupLabel,
			groupNoLabel, noButton, nameLabel, operLabel, amountLabel,
			diffButton;
	RadioButton crRadio, drRadio;
	Spinner nameSpinner;
	EditText groupEdit, actNoEdit, operEdit, amountEdit;

	/**
	 * actNo, actName, operText, amountText and groupText are snapshots taken by findViews and stay
	 * stale until it runs again; transKey identifies the edited row and is empty for a new one.
	 */
	String txDate, transId, sourceId, actNo, actName, operText, amountText,
			dbMode, groupText, transKey, groupPrefix, menuMode, memo;
	/**
	 * Item 0 is a placeholder and every later item is an account code, a separator and a name, so
	 * findIndex, getSelectedCode and setFromSelection take the first four characters as the code.
	 */
	String[] spinnerItems;
	TextView lineText;
	Menu4Activity subMenu;

	/**
	 * Base text size; the title uses fontSize + 2 and the menu button fontSize - 2.
	 */
	int fontSize;
	RadioButton type1Radio, type2Radio, type3Radio, type4Radio, type5Radio;
	/**
	 * Set by computeBalance, which stores the magnitude in balance and the direction here; at
	 * exactly zero the previous sign is kept.
	 */
	String balanceSign = "";
	LinearLayout submenuLayout;
	ScrollView scrollView;

	String appTitle, dateFormat;
	/**
	 * scale multiplies the submenu margin in onCreate.
	 */
	double balance = 0, scale;
	/**
	 * From the intent extras; decides which value is written to the memo column on both insert and
	 * update.
	 */
	boolean withMemo;
	
	@Override
	public void onCreate(Bundle icicle) {

		super.onCreate(icicle);
		memo = "";
		menuMode = "";

		// Passed to SetFont and MessageBox so they can style text and titles.
		appTitle = ((MyPocketAct) getApplication()).getAppTitle();
		setContentView(R.layout.actdetail_card2);
		// Both values are parsed from preference strings returned by getPref.
		fontSize = Integer.parseInt(getPref(ConvertFontSize.i("")));
		scale = Double.parseDouble(getPref(SetCustom.i("")));
		new SetCustom(this).titleBar(appTitle, ConvertFontSize.i(""));
		
		scrollView = (ScrollView) findViewById(R.id.ScrollView01);
		scrollView.setVerticalScrollBarEnabled(false);
		
		dateFormat = ((MyPocketAct) getApplication()).getDateFormat();
		
		// findViews must run before applyFonts, which sizes the radio buttons and styles the
		// buttons it assigns.
		findViews();

		// Typefaces are loaded before applyFonts because it applies fontNormal and fontBold.
		loadFonts();
		applyFonts();

		// Databases are opened before populateSpinner and loadTransaction, which both query db.
		openDatabases();
		// populateSpinner reads the first character of this text as the account-group filter.
		groupEdit.setText(SetCustom.i(""));
		groupEdit.setTextColor(Color.WHITE);
		actNoEdit.setEnabled(false);
		// transKey selects the row to edit, txDate and transId describe the parent transaction,
		// dbMode picks the database and memo can prefill the amount.
		Bundle extras = getIntent().getExtras();
		transKey = extras.getString(ConvertFontSize.i(""));
		txDate = extras.getString(SetCustom.i(""));
		transId = extras.getString(ConvertFontSize.i(""));
		sourceId = extras.getString(SetCustom.i(""));
		dbMode = extras.getString(ConvertFontSize.i(""));
		memo = extras.getString(SetCustom.i(""));
		withMemo = extras.getBoolean(ConvertFontSize.i(""));
		
		Button menuButton = (Button) findViewById(R.id.BtnMenuOption);
		menuButton.setTypeface(fontNormal);
		setFontSize(menuButton, fontSize - 2);
		menuButton.setTextColor(Color.GRAY);
		menuButton.setOnClickListener(new MenuOptionClickListener(this));

		Button button = (Button) findViewById(R.id.BtnTitleLb);
		// The title text and background colour show which database the card is editing.
		if (dbMode.equals(SetCustom.i(""))) {
			button.setText(ConvertFontSize.i(""));
			scrollView.setBackgroundColor(Color.DKGRAY);
		} else {
			button.setText(SetCustom.i(""));
			scrollView.setBackgroundColor(Color.TRANSPARENT);
		}
		// The spinner is filled before the form is set so that selection index 0 exists.
		populateSpinner();

		if (transKey.equals("")) {
			transKey = "";
			groupEdit.setText(ConvertFontSize.i(""));
			groupEdit.setTextColor(Color.WHITE);
			actNoEdit.setText("");
			nameSpinner.setSelection(0);
			operEdit.setText("");
			// A new line starts with the memo text in the amount field.
			amountEdit.setText(memo.trim());
		} else {
			loadTransaction(transKey);
		}

		// Builds a label from columns 2 and 3 of each group row and closes the cursor before
		// continuing.
		loadGroups();
		int size = groupCursor.getCount();
		String[] items = new String[size];
		for (int i = 0; i < size; i++) {
			groupCursor.moveToPosition(i);
			items[i] = groupCursor.getString(2) + SetCustom.i("")
					+ groupCursor.getString(3);
		}
		groupCursor.close();

		// Both watchers are attached to the amount field and each receives every text change.
		amountEdit.addTextChangedListener(new AmountTextWatcher(this));

		structureButton.setGravity(Gravity.CENTER);
		structureButton.setOnClickListener(new StructureClickListener(this));

		balanceButton.setGravity(Gravity.CENTER);
		balanceButton.setTextColor(getResources().getColor(R.color.Gold));
		balanceButton.setOnClickListener(new BalanceClickListener(this));

		currButton.setGravity(Gravity.CENTER);
		currButton.setTextColor(getResources().getColor(R.color.Gold));
		currButton.setOnClickListener(new CurrBalanceClickListener(this));

		diffButton.setGravity(Gravity.CENTER);
		diffButton.setOnClickListener(new DetailCardResetClickListener(this));

		amountEdit.addTextChangedListener(new AmountEditWatcher(this));

		RadioGroup radioOper = (RadioGroup) this.findViewById(R.id.radioOper);
		radioOper.setOnCheckedChangeListener(new DetailCardRadioChangeListener(this));

		RadioGroup radioType = (RadioGroup) this.findViewById(R.id.radioType);
		radioType.setOnCheckedChangeListener(new DetailCardTypeChangeListener(this));

		nameSpinner.setOnItemSelectedListener(new ActDetailCard2SelectListener(this));

		submenuLayout = (LinearLayout) findViewById(R.id.submenu);
		submenuLayout.setVisibility(View.GONE);

		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) submenuLayout
				.getLayoutParams();
		// Converts 30 dp to pixels and then applies the preference scale; with density 2.0,
		// (int)(60 + 0.5) gives 60, and a scale of 1.5 rounds to a 90-pixel margin on every side.
		final float density = getResources().getDisplayMetrics().density;
		double margin30 = (int) (30 * density + 0.5f);
		int margin = (int) Math.round(margin30 * scale);
		params.setMargins(margin, margin, margin, margin);
		submenuLayout.setLayoutParams(params);
		subMenu = new Menu4Activity(this, submenuLayout);

		// finish() does not leave onCreate, so when loading fails the overlay listener below is
		// still attached before the activity closes.
		gestureLibrary = GestureLibraries.fromRawResource(this, R.raw.spells);
		if (!gestureLibrary.load()) {
			finish();

		}
		GestureOverlayView gestures = (GestureOverlayView) this
				.findViewById(R.id.gestures);
		gestures.addOnGesturePerformedListener(this);

	}

	private void loadFonts() {
		fontNormal = ((MyPocketAct) getApplication()).getFontNormal();
		fontBold = ((MyPocketAct) getApplication()).getFontBold();
	}

	/**
	 * Fills the form from one stored row: column 3 is the account code, column 5 the operation and
	 * column 6 the amount, and the query expects at least one matching row.
	 */
	private void loadTransaction(String id) {

		if(id.equals("")) return;
		
		if (dbMode.equals(SetCustom.i(""))) {
			cursor = db.query(ConvertFontSize.i(""), new String[] {
					SetCustom.i(""), ConvertFontSize.i(""), SetCustom.i(""),
					ConvertFontSize.i(""), SetCustom.i(""), ConvertFontSize.i(""),
					SetCustom.i("") }, ConvertFontSize.i("") + id
					+ SetCustom.i(""), null, null, null, ConvertFontSize.i(""));
		} else if (dbMode.equals(SetCustom.i(""))) {
			cursor = memoDb.query(ConvertFontSize.i(""), new String[] {
					SetCustom.i(""), ConvertFontSize.i(""), SetCustom.i(""),
					ConvertFontSize.i(""), SetCustom.i(""), ConvertFontSize.i(""),
					SetCustom.i("") }, ConvertFontSize.i("") + id
					+ SetCustom.i(""), null, null, null, ConvertFontSize.i(""));
		}
		cursor.moveToPosition(0);
		actNoEdit.setText(cursor.getString(3));
		// The spinner is rebuilt for the current group before searching it, so findIndex looks
		// through the matching list.
		populateSpinner();
		// An account code that is not in the list selects the placeholder at index 0.
		nameSpinner.setSelection(findIndex(spinnerItems, actNoEdit.getText().toString().trim()));
		operEdit.setText(cursor.getString(5));
		// The operation text checks the matching radio button; any other text leaves both radio
		// buttons unchanged.
		if (operEdit.getText().toString().equals(SetCustom.i("")))
			drRadio.setChecked(true);
		else if(operEdit.getText().toString().equals(ConvertFontSize.i("")))
			crRadio.setChecked(true);
		
		// For example, 12.346 becomes 12.35 and is then shown with the formatAmount pattern.
		amountEdit.setText(formatAmount(round2(cursor.getDouble(6))));

		// A zero amount or any failure reading it leaves the field blank, and the memo text then
		// fills it.
		try{
			if (round2(cursor.getDouble(6)) == 0)
				amountEdit.setText("");
		}catch(Exception e){
			amountEdit.setText("");
		}
		if (amountEdit.getText().toString().equals("")) {
			amountEdit.setText(memo);
		}
		
		// Refreshes the snapshots so actNo, operText and amountText match what was just loaded.
		findViews();
	}

	/**
	 * Re-fetches the views and applies the normal and bold typefaces, setting white text on the
	 * buttons and both edit fields.
	 */
	private void applyTypeface() {

		findViews();
		titleButton.setTypeface(fontBold);
		structureButton.setTypeface(fontNormal);
		structureButton.setTextColor(Color.WHITE);
		balanceButton.setTypeface(fontNormal);
		balanceButton.setTextColor(Color.WHITE);
		currButton.setTypeface(fontNormal);
		currButton.setTextColor(Color.WHITE);
		groupLabel.setTypeface(fontNormal);
		groupNoLabel.setTypeface(fontNormal);
		noButton.setTypeface(fontNormal);
		groupEdit.setTypeface(fontNormal);
		groupEdit.setTextColor(Color.WHITE);
		actNoEdit.setTypeface(fontNormal);
		actNoEdit.setTextColor(Color.WHITE);
		nameLabel.setTypeface(fontNormal);
		operLabel.setTypeface(fontNormal);
		operEdit.setTypeface(fontNormal);
		drRadio.setTypeface(fontNormal);
		crRadio.setTypeface(fontNormal);
		amountLabel.setTypeface(fontNormal);
		amountEdit.setTypeface(fontNormal);
		diffButton.setTypeface(fontNormal);
		
	}

	/**
	 * Deletes the rows matching transKey, passed as a bound argument, in the database chosen by
	 * dbMode; if no row is removed, or dbMode matches neither branch, count stays 0 and a message
	 * is shown.
	 */
	final void deleteTransaction() {
		findViews();
		int count = 0;
		if (dbMode.equals(SetCustom.i("")))
			count = db.delete(ConvertFontSize.i(""), SetCustom.i(""),
					new String[] { transKey });
		else if (dbMode.equals(ConvertFontSize.i("")))
			count = memoDb.delete(SetCustom.i(""), ConvertFontSize.i(""),
					new String[] { transKey });
		if (count == 0)
			showOkMessage(SetCustom.i(""), ConvertFontSize.i(""));
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View view,
			ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, view, menuInfo);

		// Records which of the five fields opened the menu; setFromSelection later uses menuMode
		// to route the chosen title.
		if (view == this.findViewById(R.id.txActGroup))
			menuMode = "";
		if (view == this.findViewById(R.id.txActNo))
			menuMode = "";
		if (view == this.findViewById(R.id.txActName))
			menuMode = "";
		if (view == this.findViewById(R.id.txOper))
			menuMode = "";
		if (view == this.findViewById(R.id.txAmount))
			menuMode = "";

		groupPrefix = "";
		// Empty group text makes substring throw, and the catch leaves groupPrefix empty.
		try {
			groupPrefix = groupEdit.getText().toString().substring(0, 1);
		} catch (Exception e) {
		}

		menu.setHeaderTitle(ConvertFontSize.i(""));
		menu.clear();

		if (menuMode.equals("")) {
			menu.add(0, view.getId(), 0, SetCustom.i(""));
			menu.add(0, view.getId(), 0, ConvertFontSize.i(""));
			menu.add(0, view.getId(), 0, SetCustom.i(""));
			menu.add(0, view.getId(), 0, ConvertFontSize.i(""));
			menu.add(0, view.getId(), 0, SetCustom.i(""));

		} else if (menuMode.equals("")) {
			menu.add(0, view.getId(), 0, ConvertFontSize.i(""));
			menu.add(0, view.getId(), 0, SetCustom.i(""));

		} else if (menuMode.equals("")) {

			// Lists each group as a menu entry built from columns 2 and 3, then closes the cursor.
			loadGroups();
			groupCursor.moveToPosition(0);
			int count = groupCursor.getCount();
			for (int i = 0; i < count; i++) {
				groupCursor.moveToPosition(i);
				String group = groupCursor.getString(2) + ConvertFontSize.i("")
						+ groupCursor.getString(3);
				menu.add(0, view.getId(), 0, group);
			}
			groupCursor.close();
		}

	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// A title made of a single space is not applied, and returning false lets other handlers
		// see the item.
		if (!item.getTitle().toString().equals(" "))
			setFromSelection(item.getTitle().toString());
		else
			return false;

		return true;
	}

	private void setFromSelection(String choice) {
		if (menuMode.equals(""))
			groupEdit.setText(choice);

		if (menuMode.equals(""))
			operEdit.setText(choice);

		// Only the first four characters of the chosen title are kept as the account code.
		if (menuMode.equals(""))
			actNoEdit.setText(choice.substring(0, 4));

	}

	/**
	 * Rebuilds the account spinner. When the group text has a first character, only accounts
	 * matching it through a bound argument are listed; otherwise all accounts are. With 3 matching
	 * rows, size is 4: item 0 is the placeholder and item i comes from row i - 1.
	 */
	final void populateSpinner() {
		Cursor acCursor = null;

		String text = groupEdit.getText().toString();
		String prefix = text.substring(0, 1);
		if (!prefix.equals("")) {
			acCursor = db.query(ConvertFontSize.i(""), new String[] {
					SetCustom.i(""), ConvertFontSize.i(""), SetCustom.i(""),
					ConvertFontSize.i(""), SetCustom.i("") },
					ConvertFontSize.i("") + "?" + SetCustom.i(""), new String[] { prefix },
					null, null, "");
		} else {
			acCursor = db.query(ConvertFontSize.i(""), new String[] {
					SetCustom.i(""), ConvertFontSize.i(""), SetCustom.i(""),
					ConvertFontSize.i(""), SetCustom.i("") }, null, null, null,
					null, "");
		}

		int size = acCursor.getCount() + 1;
		spinnerItems = new String[size];
		spinnerItems[0] = ConvertFontSize.i("");
		for (int i = 1; i < size; i++) {
			acCursor.moveToPosition(i - 1);
			spinnerItems[i] = acCursor.getString(2) + SetCustom.i("")
					+ acCursor.getString(3);
		}
		acCursor.close();
		// The adapter replaces the previous one, so the current selection goes back to position 0
		// unless the caller sets it again.
		ArrayAdapter<CharSequence> acAdapter = new MyArrayAdapter(this,
				android.R.layout.simple_spinner_item, spinnerItems, "");
		acAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		nameSpinner.setAdapter(acAdapter);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.maininfo_menu, menu);

	
		// enlarge menu titles on Android 5 and later
		final double version = Double.parseDouble(this.getOsVersion());
		// getOsVersion returns at most three characters, so release 5.1.1 parses as 5.1 and 10 as
		// 10.0, and both get titles at 1.2 times their size.
		if (version >= 5) {
			for (int i = 0; i < menu.size(); i++) {
				MenuItem item = menu.getItem(i);
				SpannableString string = new SpannableString(menu.getItem(i).getTitle().toString());
				int length = string.length();
				string.setSpan(new RelativeSizeSpan((float) 1.2), 0, length,
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				item.setTitle(string);
			}

		}

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {

		// new
		case R.id.BtnNewTrans:
			doNew();
			return true;

		// save
		case R.id.BtnSave:

			findViews();
			// Saving needs the operation to be one of the two accepted values; otherwise only a
			// message is shown and nothing is written.
			if (operEdit.getText().toString().equals(ConvertFontSize.i(""))
					|| operEdit.getText().toString().equals(SetCustom.i(""))) {
				amountEdit.requestFocus();
				// An empty transKey means the row is not stored yet; insertTransaction then sets
				// transKey to the new id.
				if (transKey.equals("")) {
					insertTransaction();
				} else {
					updateTransaction();
				}
				finishWithResult();
			} else {
				showOkMessage(ConvertFontSize.i(""), SetCustom.i(""));
			}
			return true;

		// delete
		case R.id.BtnDelTrans:

			// Only opens the two-button dialog; this case deletes nothing itself.
			new CustomDialog2Btn(this).show(ConvertFontSize.i(""),
					SetCustom.i(""), ConvertFontSize.i(""));
			return true;

		}

		return false;
	}

	/**
	 * Clears the form and transKey so the next save inserts a new row instead of overwriting the
	 * loaded one.
	 */
	public void doNew() {

		findViews();
		transKey = "";
		groupEdit.setText(SetCustom.i(""));
		groupEdit.setTextColor(Color.WHITE);
		actNoEdit.setText("");
		nameSpinner.setSelection(0);
		operEdit.setText("");
		amountEdit.setText("");

	}

	/**
	 * Same check and path as the menu save, callable from outside the activity.
	 */
	public void doSave() {
		findViews();
		if (operEdit.getText().toString().equals(SetCustom.i(""))
				|| operEdit.getText().toString().equals(ConvertFontSize.i(""))) {
			amountEdit.requestFocus();
		} else {
			showOkMessage(SetCustom.i(""), ConvertFontSize.i(""));
			return;
		}
		if (transKey.equals("")) {
			insertTransaction();
		} else {
			updateTransaction();
		}
		finishWithResult();

	}

	/**
	 * Returns the account code part of the selected spinner item, which needs at least four
	 * characters.
	 */
	final String getSelectedCode() {

		return nameSpinner.getSelectedItem().toString().substring(0, 4);
	}

	public void doDelete() {
		new CustomDialog2Btn(this).show(SetCustom.i(""), ConvertFontSize.i(""),
				SetCustom.i(""));

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first closes an open submenu; only when none is open does it finish and return
		// transId, and the key is consumed either way.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (submenuLayout.getVisibility() == View.VISIBLE) {
				submenuLayout.setVisibility(View.GONE);
			} else {
				finishWithResult();

			}
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onActivityResult(int reqCode, int resCode, Intent data) {
		super.onActivityResult(reqCode, resCode, data);
		// Request code 1 returning OK reloads the account list so accounts added in the child
		// activity appear.
		if ((resCode == RESULT_OK) && (reqCode == 1)) {

			populateSpinner();

		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {

		super.onConfigurationChanged(newConfig);

	}

	/**
	 * Computes how far the transaction's debits exceed its credits, leaving out this line's own
	 * stored amount. Column 9 holds the side and column 10 the amount of each line of transId. For
	 * example, debits 300, credits 250 and this line stored as a 50 debit give 300 - 50 - 250 = 0.
	 */
	final void computeBalance() {
		double crtotal = 0.0;
		double drtotal = 0.0;

		double lineDr = 0.0;
		double lineCr = 0.0;

		String filter = ConvertFontSize.i("") + transId;

		// Opens fresh database connections before querying.
		openDatabases();
		if (dbMode.equals(SetCustom.i("")))
			cursor = db.query(ConvertFontSize.i(""), new String[] {
					SetCustom.i(""), ConvertFontSize.i(""), SetCustom.i(""),
					ConvertFontSize.i(""), SetCustom.i(""), ConvertFontSize.i(""),
					SetCustom.i(""), ConvertFontSize.i(""), SetCustom.i(""),
					ConvertFontSize.i(""), SetCustom.i("") }, filter, null, null,
					null, ConvertFontSize.i(""));
		else
			cursor = memoDb.query(SetCustom.i(""), new String[] {
					ConvertFontSize.i(""), SetCustom.i(""), ConvertFontSize.i(""),
					SetCustom.i(""), ConvertFontSize.i(""), SetCustom.i(""),
					ConvertFontSize.i(""), SetCustom.i(""), ConvertFontSize.i(""),
					SetCustom.i(""), ConvertFontSize.i("") }, filter, null, null,
					null, SetCustom.i(""));
		cursor.moveToPosition(0);
		// The activity manages this cursor's lifecycle from here on.
		startManagingCursor(cursor);

		int size = cursor.getCount();
		for (int i = 0; i < size; i++) {
			cursor.moveToPosition(i);
			String type = cursor.getString(9);
			if (type.equals(ConvertFontSize.i("")))
				drtotal += round2(cursor.getDouble(10));
			else if (type.equals(SetCustom.i("")))
				crtotal += round2(cursor.getDouble(10));

		}

		// Only a stored line has a previous amount to subtract; a new line leaves lineDr and
		// lineCr at zero.
		if (!transKey.equals("")) {
			if (dbMode.equals(ConvertFontSize.i("")))
				cursor = db.query(SetCustom.i(""),
						new String[] { ConvertFontSize.i(""), SetCustom.i(""),
								ConvertFontSize.i(""), SetCustom.i(""), ConvertFontSize.i(""),
								SetCustom.i(""), ConvertFontSize.i("") },
						SetCustom.i("") + transKey + ConvertFontSize.i(""), null, null,
						null, SetCustom.i(""));
			else
				cursor = memoDb
						.query(ConvertFontSize.i(""), new String[] {
								SetCustom.i(""), ConvertFontSize.i(""),
								SetCustom.i(""), ConvertFontSize.i(""),
								SetCustom.i(""), ConvertFontSize.i(""),
								SetCustom.i("") }, ConvertFontSize.i("")
								+ transKey + SetCustom.i(""), null, null, null,
								ConvertFontSize.i(""));
			cursor.moveToPosition(0);
			if (cursor.getString(5).equals(SetCustom.i(""))) {
				lineDr = cursor.getDouble(6);

			} else if (cursor.getString(5).equals(ConvertFontSize.i(""))) {

				lineCr = cursor.getDouble(6);
			}

		}

		// A result of -20 sets the second sign value and stores 20, so balance is always
		// non-negative afterwards.
		balance = drtotal - lineDr - (crtotal - lineCr);
		balance = round2(balance);

		if (balance > 0)
			balanceSign = "";
		else if (balance < 0) {
			balanceSign = "";
			balance *= -1;
		}

	}

	private String formatNumber(double amount) {
		NumberFormat nf = NumberFormat.getInstance();
		return nf.format(amount);
	}
	
	/**
	 * Rounds to cents by scaling, rounding and unscaling: 12.346 becomes 1234.6, then 1235, then
	 * 12.35. Math.round rounds halves upward, so -12.5 cents becomes -12.
	 */
	private double round2(double value){
	     double hundred = 100;
	      return Math.round(value * hundred)/hundred;
	}

	// returns the last item whose code matches, or 0
	private int findIndex(String[] items, String value) {

		int found = 0;
		int index = -1;
		// Every item, the placeholder included, must have at least four characters for the code
		// comparison.
		for (String element : items) {
			index += 1;
			if (element.substring(0, 4).equals(value))
				found = index;
		}

		return found;

	}

	/**
	 * Builds a dialog with custom title and message views; the two buttons are handled by
	 * listeners that receive this activity.
	 */
	private void showConfirm(String title, String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		TextView messageView = new TextView(this);
		messageView.setText(message);
		setFontSize(messageView, 19);
		messageView.setPadding(10, 1, 1, 4);
		builder.setView(messageView);

		TextView titleView = new TextView(this);
		titleView.setText(title);
		setFontSize(titleView, 21);
		titleView.setTextColor(Color.WHITE);
		titleView.setTypeface(fontBold);

		titleView.setPadding(10, 1, 1, 4);
		builder.setCustomTitle(titleView);

		builder.setPositiveButton(SetCustom.i(""), new DetailCardConfirmClickListener(this));
		builder.setNegativeButton(ConvertFontSize.i(""), new DetailCardCancelClickListener(this));
		builder.show();

	}

	/**
	 * Totals every row of the account code snapshotted by findViews: column 5 chooses credit or
	 * debit and column 6 holds the amount. Accounts whose code starts with one of two characters
	 * report credit minus debit, and all others report debit minus credit, so credits 500 and
	 * debits 200 show 300 or -300.
	 */
	final void showBalance() {
		findViews();

		cursor = db.query(ConvertFontSize.i(""), new String[] {
				SetCustom.i(""), ConvertFontSize.i(""), SetCustom.i(""),
				ConvertFontSize.i(""), SetCustom.i(""), ConvertFontSize.i(""),
				SetCustom.i("") }, ConvertFontSize.i("")
				+ actNo + SetCustom.i(""), null, null, null, ConvertFontSize.i(""));
		cursor.moveToPosition(0);
		int size = cursor.getCount();
		double crtotal = 0, drtotal = 0;
		for (int i = 0; i < size; i++) {
			cursor.moveToPosition(i);
			if (cursor.getString(5).equals(SetCustom.i("")))
				crtotal += cursor.getDouble(6);
			else
				drtotal += cursor.getDouble(6);
		}
		double accountBalance = 0.0;

		if (actNo.substring(0, 1).equals(ConvertFontSize.i("")) || actNo.substring(0, 1).equals(SetCustom.i("")))
			accountBalance = crtotal - drtotal;
		else
			accountBalance = drtotal - crtotal;

		showOkMessage(ConvertFontSize.i("") + formatAmount(accountBalance) + SetCustom.i(""), actName);
	}

	private void applyFonts() {
		TableLayout ttab = (TableLayout) findViewById(R.id.ttab1);
		int rowCount = ttab.getChildCount();

		// Every child of the table must be a TableRow, or the cast fails.
		for (int ri = 0; ri < rowCount; ri++) {
			TableRow row = (TableRow) ttab.getChildAt(ri);
			int cellCount = row.getChildCount();
			for (int ci = 0; ci < cellCount; ci++) {
				View view = row.getChildAt(ci);
				// Button and EditText are both TextViews, so the first matching branch sizes them,
				// and the EditText block then resizes them and turns their text black.
				if (view instanceof Button)
					setFontSize((Button) view, fontSize);
				else if (view instanceof TextView)
					setFontSize((TextView) view, fontSize);
				// setFontSize forces white text, so every colour override has to come after it.
				if (view instanceof EditText) {
					setFontSize((EditText) view, fontSize);
					((EditText) view).setTextColor(Color.BLACK);
				}
			}
		}

		ttab = (TableLayout) findViewById(R.id.ttab2);
		rowCount = ttab.getChildCount();

		for (int ri = 0; ri < rowCount; ri++) {
			TableRow row = (TableRow) ttab.getChildAt(ri);
			int cellCount = row.getChildCount();
			for (int ci = 0; ci < cellCount; ci++) {
				View view = row.getChildAt(ci);
				// Buttons in the second table get dark gray text after setFontSize has made them
				// white.
				if (view instanceof Button) {
					setFontSize((Button) view, fontSize);
					((Button) view).setTextColor(Color.DKGRAY);
				} else if (view instanceof TextView)
					setFontSize((TextView) view, fontSize);

				if (view instanceof EditText) {
					setFontSize((EditText) view, fontSize);
					((EditText) view).setTextColor(Color.BLACK);
				}
			}
		}

		Button title = (Button) findViewById(R.id.BtnTitleLb);
		setFontSize(title, fontSize + 2);
		title.setTypeface(fontBold);

		setFontSize(drRadio, fontSize);
		setFontSize(crRadio, fontSize);
		setFontSize(type1Radio, fontSize);
		setFontSize(type2Radio, fontSize);
		setFontSize(type3Radio, fontSize);
		setFontSize(type4Radio, fontSize);
		setFontSize(type5Radio, fontSize);

		// The three action buttons get their typeface and white text after the table passes.
		structureButton.setTypeface(fontNormal);
		structureButton.setTextColor(Color.WHITE);
		balanceButton.setTypeface(fontNormal);
		balanceButton.setTextColor(Color.WHITE);
		currButton.setTypeface(fontNormal);
		currButton.setTextColor(Color.WHITE);

	}

	/**
	 * The pattern comes from a shared configuration value, so every formatted amount on this
	 * screen uses the same layout.
	 */
	String formatAmount(double amount) {
		DecimalFormat formatter = new DecimalFormat(SetCustom.i(""));
		return formatter.format(amount);
	}

	/**
	 * Re-fetches every view reference and snapshots the field texts that the save, delete and
	 * balance paths read. Registering the three edit fields for context menus again on each call
	 * only sets the same listener again.
	 */
	final void findViews() {
		drRadio = (RadioButton) findViewById(R.id.rdbDr);
		crRadio = (RadioButton) findViewById(R.id.rdbCr);
		type1Radio = (RadioButton) findViewById(R.id.rdbType1);
		type2Radio = (RadioButton) findViewById(R.id.rdbType2);
		type3Radio = (RadioButton) findViewById(R.id.rdbType3);
		type4Radio = (RadioButton) findViewById(R.id.rdbType4);
		type5Radio = (RadioButton) findViewById(R.id.rdbType5);

		lineText = (TextView) findViewById(R.id.txLine);
		lineText.setTypeface(fontBold);
		balanceButton = (Button) findViewById(R.id.BtnActBalance);
		currButton = (Button) findViewById(R.id.BtnActCurr);
		titleButton = (Button) findViewById(R.id.BtnTitleLb);
		structureButton = (Button) findViewById(R.id.BtnActStructure);

		groupLabel = (Button) findViewById(R.id.btnActGroupLb);
		groupNoLabel = (Button) findViewById(R.id.btnActGroupNoLb);
		groupEdit = (EditText) findViewById(R.id.txActGroup);
		groupText = groupEdit.getText().toString();

		registerForContextMenu(groupEdit);

		noButton = (Button) findViewById(R.id.btnActNo);
		actNoEdit = (EditText) findViewById(R.id.txActNo);
		actNo = actNoEdit.getText().toString();

		registerForContextMenu(actNoEdit);

		nameLabel = (Button) findViewById(R.id.btnActNameLb);

		nameSpinner = (Spinner) findViewById(R.id.spActName);

		// Takes the selected item from index 6 to the end as the account name, so an item 12
		// characters long yields characters 6 to 11; no selection or a shorter item leaves the
		// name empty.
		try {
			int spinnerEnd = nameSpinner.getSelectedItem().toString().length();
			actName = nameSpinner.getSelectedItem().toString().substring(6, spinnerEnd);
		} catch (Exception e) {
			actName = "";
		}

		operLabel = (Button) findViewById(R.id.btnOperLb);

		operEdit = (EditText) findViewById(R.id.txOper);
		operText = operEdit.getText().toString();

		registerForContextMenu(operEdit);

		amountLabel = (Button) findViewById(R.id.btnAmountLb);

		amountEdit = (EditText) findViewById(R.id.txAmount);
		amountText = amountEdit.getText().toString();

		diffButton = (Button) findViewById(R.id.BtnDiff);

	}

	/**
	 * Creates new helpers on each call and opens the database for the working year together with
	 * the memo database; an SQLException reaches the caller.
	 */
	private void openDatabases() {
		AccountDbHelper dbHelper = new AccountDbHelper(this);
		AccountMemoHelper memoHelper = new AccountMemoHelper(this);
		try {
			db = dbHelper.openDataBase(((MyPocketAct) getApplication())
					.getWorkingYear());
			memoDb = memoHelper.openDataBase();

		} catch (SQLException sqle) {
			throw sqle;
		}

	}

	/**
	 * Always ends with white text, so callers wanting another colour set it after this call.
	 */
	private void setFontSize(TextView view, int size) {
		SetFont setFont = new SetFont(this);
		setFont.Size(view, size, appTitle);
		view.setTextColor(Color.WHITE);

	}

	/**
	 * Reads a string from a private preference file and returns an empty string when the key is
	 * absent.
	 */
	private String getPref(String key) {
		SharedPreferences prefs = getSharedPreferences(SetCustom.i(""), MODE_PRIVATE);
		return prefs.getString(key, "");
	}

	/**
	 * The arguments arrive as message then title and are passed on as title then message.
	 */
	private void showOkMessage(String message, String title) {
		MessageBox messageBox = new MessageBox(this);
		messageBox.Ok(this, appTitle, title, message);
	}

	/**
	 * Runs the group query, filtered by the first character of the group text when there is one;
	 * the caller must close groupCursor.
	 */
	private void loadGroups() {
		groupPrefix = "";
		try {
			groupPrefix = groupEdit.getText().toString().substring(0, 1);
		} catch (Exception e) {
		}

		if (!groupPrefix.equals("")) {
			groupCursor = db.query(ConvertFontSize.i(""), new String[] { SetCustom.i(""),
							ConvertFontSize.i(""), SetCustom.i(""), ConvertFontSize.i(""), SetCustom.i("") },
							ConvertFontSize.i("") + "?" + SetCustom.i(""), new String[] { groupPrefix }, null,
					null, "");

		} else {
			groupCursor = db.query(ConvertFontSize.i(""), new String[] { SetCustom.i(""),
					ConvertFontSize.i(""), SetCustom.i(""), ConvertFontSize.i(""), SetCustom.i("") },
					null, null, null, null, "");
		}
	}

	/**
	 * Inserts the form as a new row. The new key is the last row's key plus one, so a last key of
	 * 41 gives 42; when there is no row or the key is not an integer, a fixed starting id is used
	 * instead.
	 */
	private void insertTransaction() {
		long insertID = 0;
		String id;
		if (dbMode.equals(ConvertFontSize.i("")))
			cursor = db.query(SetCustom.i(""), new String[] { ConvertFontSize.i("") }, null,
					null, null, null, SetCustom.i(""));
		else if (dbMode.equals(ConvertFontSize.i("")))
			cursor = memoDb.query(SetCustom.i(""), new String[] { ConvertFontSize.i("") }, null,
					null, null, null, SetCustom.i(""));
		cursor.moveToLast();
		try {
			id = Integer.toString(Integer.parseInt(cursor.getString(0)) + 1);
		} catch (Exception e) {
			id = ConvertFontSize.i("");
		}

		// Snapshots are taken just before the values are built, so they hold what is on screen
		// now.
		findViews();
		ContentValues initialValues = new ContentValues();

		initialValues.put(SetCustom.i(""), id);
		initialValues.put(ConvertFontSize.i(""), transId);
		initialValues.put(SetCustom.i(""), DateFormat.forDb(txDate, dateFormat));
		initialValues.put(ConvertFontSize.i(""), actNo);
		initialValues.put(SetCustom.i(""), actName);
		initialValues.put(ConvertFontSize.i(""), operText);
		// Every occurrence of one configured string is removed from the amount text before
		// storing.
		initialValues.put(SetCustom.i(""), amountText.replace(ConvertFontSize.i(""), ""));
		if(withMemo)
			initialValues.put(SetCustom.i(""), ConvertFontSize.i(""));
		else
			initialValues.put(SetCustom.i(""), "");

		if (dbMode.equals(ConvertFontSize.i("")))
			insertID = db
					.insert(SetCustom.i(""), null, initialValues);
		else
			  if (dbMode.equals(ConvertFontSize.i("")) && ! transId.equals(""))
				insertID = memoDb
						.insert(SetCustom.i(""), null, initialValues);

		// SQLiteDatabase.insert returns -1 on failure.
		if (insertID == -1)
			showOkMessage(ConvertFontSize.i(""), SetCustom.i(""));
		// Later saves of this card update the row just written instead of inserting another.
		transKey = id;
	}

	/**
	 * Writes the same columns as insertTransaction over the row whose key equals transKey, passed
	 * as a bound argument.
	 */
	private void updateTransaction() {

		
		findViews();
		int result = 0;
		ContentValues args = new ContentValues();
		args.put(ConvertFontSize.i(""), transKey);
		args.put(SetCustom.i(""), transId);
		args.put(ConvertFontSize.i(""), DateFormat.forDb(txDate, dateFormat));
		args.put(SetCustom.i(""), actNo);
		args.put(ConvertFontSize.i(""), actName);
		args.put(SetCustom.i(""), operText);
		args.put(ConvertFontSize.i(""), amountText.replace(SetCustom.i(""), ""));
		
		if(withMemo)
			args.put(ConvertFontSize.i(""), SetCustom.i(""));
		else
			args.put(ConvertFontSize.i(""), "");
		
		if (dbMode.equals(SetCustom.i("")))
			result = db.update(ConvertFontSize.i(""), args, SetCustom.i(""),
					new String[] { transKey });
		else
			  if (dbMode.equals(ConvertFontSize.i("")) && ! transId.equals(""))
				result = memoDb.update(SetCustom.i(""), args,
						ConvertFontSize.i(""), new String[] { transKey });

		// Zero changed rows, whether no row matched or no branch ran, shows the failure message.
		if (result == 0)
			showOkMessage(SetCustom.i(""), ConvertFontSize.i(""));

	}

	/**
	 * Refreshes the field snapshots whenever a view using it gains or loses focus.
	 */
	public class ViewOnFocusChangeListener implements View.OnFocusChangeListener {

		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			findViews();
		}
	}
	

	@Override
	public void onGesturePerformed(GestureOverlayView overlay, Gesture gesture) {
		ArrayList<Prediction> predictions = gestureLibrary
				.recognize(gesture);

		// Only the highest-ranked prediction is considered, and only when its score is above 1.0.
		if (predictions.size() > 0) {
			Prediction prediction = predictions.get(0);

			// act only on a confident prediction
			if (prediction.score > 1.0) {

				if (prediction.name.equals(SetCustom.i(""))){
					showConfirm(ConvertFontSize.i(""), SetCustom.i(""));
				}

				if (prediction.name.equals(ConvertFontSize.i(""))) {
					findViews();
					amountEdit.requestFocus();
					// Same operation check, insert-or-update choice and finish as the menu save.
					if (operEdit.getText().toString().equals(SetCustom.i(""))
							|| operEdit.getText().toString().equals(ConvertFontSize.i(""))) {
						if (transKey.equals(""))
							insertTransaction();
						else
							updateTransaction();
						finishWithResult();
					} else
						showOkMessage(SetCustom.i(""), ConvertFontSize.i(""));

				}

				if (prediction.name.equals(SetCustom.i(""))) {
					if (submenuLayout.getVisibility() == View.VISIBLE) {
						submenuLayout.setVisibility(View.GONE);
					} else {
						// Opens the submenu when it is hidden and hides it when it is visible, so
						// the same gesture toggles it.
						subMenu.createSubMenuItem(ConvertFontSize.i(""),
								SetCustom.i(""), 200);
					}

				}

				if (prediction.name.equals(ConvertFontSize.i(""))) {
					findViews();
					// Resets the form the same way doNew does, so the next save inserts.
					transKey = "";
					groupEdit.setText(SetCustom.i(""));
					groupEdit.setTextColor(Color.WHITE);
					actNoEdit.setText("");
					nameSpinner.setSelection(0);
					operEdit.setText("");
					amountEdit.setText("");

				}

				if (prediction.name.equals(ConvertFontSize.i(""))) {

					finishWithResult();
				}

			}

		}
	}

	private void showLongMessage(String msg) {
		MessageBox messageBox = new MessageBox(this);
		messageBox.Long(msg);
	}

	private void showShortMessage(String msg) {
		MessageBox messageBox = new MessageBox(this);
		messageBox.Short(msg);
	}

	/**
	 * Keeps at most three characters of the release string, so 4.4.2 becomes 4.4 and 9 stays 9.
	 */
	private String getOsVersion() {
		final String version = Build.VERSION.RELEASE;
		return version.substring(0, Math.min(3, version.length()));
	}

	/**
	 * Deletes the row, then returns transId in the launching intent so the caller can refresh that
	 * transaction.
	 */
	public void deleteActDetail() {
		deleteTransaction();
		findViews();
		Intent intent = getIntent();
		intent.putExtra(ConvertFontSize.i(""), transId);
		setResult(RESULT_OK, intent);
		finish();
	}

	/**
	 * Reuses the launching intent to return transId with RESULT_OK on every exit path, whether a
	 * save happened or not.
	 */
	private void finishWithResult() {
		findViews();
		Intent intent = getIntent();

		intent.putExtra(SetCustom.i(""), transId);
		setResult(RESULT_OK, intent);
		finish();
	}

}
