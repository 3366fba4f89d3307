/*
 * Shows one record (a number, a date and a detail text) and lets the user create, edit and delete
 * it in either a main SQLite database or a memo database, chosen by the memoMode flag. onCreate
 * reads size preferences, binds widgets, wires listener objects that receive this activity, opens
 * both databases, fills the memo spinner and loads the record whose number arrived in the intent
 * extras. bindViews re-finds the widgets and snapshots the date and detail text into dateText and
 * memo, so every write path calls it before reading those fields. saveRecord chooses between
 * insert and update by whether the number field is empty. The Back key hands the current number
 * back to the caller as the activity result.
 */
package pocket.act2;

import android.app.Activity;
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
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class MainInfo2 extends Activity implements GestureOverlayView.OnGesturePerformedListener {

	/**
	 * Loaded from a raw resource in onCreate; if loading fails the activity finishes instead of
	 * running without gestures.
	 */
	private GestureLibrary gestLibrary;

	/**
	 * These four widget references are reassigned by bindViews on every call, not only once in
	 * onCreate.
	 */
	EditText dateInput;
	EditText idInput;	
	EditText detailInput;
	Button ktaxaButton;
 
	Button detailLabelButton;
	Spinner freqSpinner;
	Spinner memoSpinner;

	/**
	 * Set through setDetailKey; insertRecord uses it in the selection that picks which memo rows
	 * are copied into the main database.
	 */
	String detailKey;
	/**
	 * Snapshot of the date field taken by bindViews; it goes stale as soon as the user edits the
	 * field, so writes call bindViews first.
	 */
	String dateText;
	/**
	 * Snapshot of the detail field taken by bindViews; updateMemoRecord may blank it before
	 * writing.
	 */
	String memo;
	/**
	 * Application-wide date pattern passed to DateFormat for validation and for converting between
	 * display form (forShow) and stored form (forDb).
	 */
	String dateFormat;
	/**
	 * One entry per line of the word file plus one extra entry at each end; built by
	 * loadFreqWords.
	 */
	String[] freqWords;
	/**
	 * Third requested column of every memo row, in cursor order; rebuilt on each
	 * refreshMemoSpinner call.
	 */
	String[] memoItems;
	String titleBarText = "";
	/**
	 * Stored in copied line rows whose source value comes out blank after stripping.
	 */
	String memoDefault = "";
 
	Menu4Activity menuHelper;
	LinearLayout submenuLayout;

	Calendar calendar;

	/**
	 * Opened for the working year in openDatabases and closed in onDestroy.
	 */
	private SQLiteDatabase database;
	private SQLiteDatabase memoDatabase;

	/**
	 * Shared cursor over the memo list; each user closes the previous one before reassigning, and
	 * onDestroy closes the last.
	 */
	Cursor cursor;
	Cursor recordCursor;

	/**
	 * The default of 17 is overwritten from preferences in onCreate before any view is sized.
	 */
	int baseTextSize = 17;

	/**
	 * While false, every read, write and delete goes to database; while true, to memoDatabase. No
	 * method here assigns it, but it is package-visible.
	 */
	boolean memoMode; 
	/**
	 * Set when a context menu opens and read when an item is picked, so it carries the target view
	 * from onCreateContextMenu to setContextTargetText.
	 */
	String contextTarget = "";

	ScrollView scrollView;
	
	Typeface normalFont;
	Typeface boldFont;
	Typeface styleFont;
	Typeface plainFont;
	
	/**
	 * Multiplier from preferences applied to the detail field's minimum height and the submenu
	 * margins.
	 */
	double textScale;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		titleBarText = ((MyPocketAct) MainInfo2.this.getApplication()).getAppTitle();

		setContentView(R.layout.maininfo2);

		// The stored preference must be an integer string; a missing key yields the empty default
		// and parseInt then throws, aborting creation.
		baseTextSize = Integer.parseInt(getPreference(Menu4Activity.decode("")));
		
		textScale = Double.parseDouble(getPreference(CustomDialog1Btn.decode("")));

		new SetCustom(this).titleBar(titleBarText, Menu4Activity.decode(""));

		Calendar today = Calendar.getInstance();
		// The working year comes from the application as text; when it differs from the device's
		// current year an alert is shown but the activity still continues.
		int workingYear = Integer.parseInt(((MyPocketAct) MainInfo2.this.getApplication()).getWorkingYear());
		int thisYear = today.get(Calendar.YEAR);
		if (thisYear != workingYear) {
			new MessageBox(this).Alert(CustomDialog1Btn.decode(""));
		}
		
		// Fonts must be loaded before any setTypeface call below, otherwise the views get null
		// typefaces.
		loadFonts();

		dateFormat = ((MyPocketAct) MainInfo2.this.getApplication()).getDateFormat();

		// The launching intent must carry extras; a null bundle makes the getString call throw.
		Bundle extras = getIntent().getExtras();
		bindViews();
		idInput.setText(extras.getString(Menu4Activity.decode("")));
		// Captured before any listener runs so the memo check listener keeps the number the
		// activity was opened with.
		final String openedId = idInput.getText().toString().trim();
 
		scrollView = (ScrollView) findViewById(R.id.ScrollView01);
		scrollView.setVerticalScrollBarEnabled(false);

		ConvertSize sizeConverter = new ConvertSize(this);
		EditText detailField = (EditText) findViewById(R.id.txDetail);
		// Height scales with textScale: for 1.2, round(100 × 1.2) = 120 dp, then converted to
		// pixels.
		detailField.setMinimumHeight(sizeConverter.dp2Pixel((int) Math.round(100 * textScale)));

		calendar = Calendar.getInstance();
		SimpleDateFormat dateFormatter = new SimpleDateFormat(CustomDialog1Btn.decode(""));

		new MainInfo2DateSetListener(this);

		dateInput.setOnTouchListener(new DateInputTouchListener(this, dateFormatter));

		TableLayout wordEditor = (TableLayout) findViewById(R.id.ttab2);
		// The word editor table starts hidden; other handlers reveal it.
		wordEditor.setVisibility(View.GONE);

		Button menuButton = (Button) findViewById(R.id.BtnMenuOption);
		menuButton.setTypeface(normalFont);
		// Two sizes smaller than the base, e.g. 15 for the default 17.
		setTextSize(menuButton, baseTextSize - 2);
		menuButton.setTextColor(Color.GRAY);

		menuButton.setOnClickListener(new MainInfoMenuToggleListener(this));

		idInput.addTextChangedListener(new IdInputTextWatcher(this));
		
		detailInput.addTextChangedListener(new DetailTextWatcher(this));

		detailInput.setOnTouchListener(new DetailTouchListener(this));

		Button button = (Button) findViewById(R.id.BtnTitleLb);
		CheckBox memoCheck = (CheckBox) findViewById(R.id.chbEditMemo);

		// The listener gets the title label button and the opening number so it can react when
		// memo editing is toggled.
		memoCheck.setOnCheckedChangeListener(new MemoEditCheckedListener(this, memoCheck, button, openedId));

		submenuLayout = (LinearLayout) findViewById(R.id.submenu);
		submenuLayout.setVisibility(View.GONE);
		
		LayoutParams layoutParams = submenuLayout.getLayoutParams();
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		
		// 30 dp converted to pixels with +0.5 rounding, then scaled: at density 2.0 this is 60 px,
		// and with textScale 1.5 the margin becomes 90 px on every side.
		int marginPx = (int) ((30 * metrics.density) + 0.5f);	
		int margin = (int) Math.round(marginPx * textScale);
		         
		// The cast requires submenu's parent to be a RelativeLayout; any other parent type throws
		// ClassCastException here.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutParams;
		
		params.setMargins(margin, margin, margin, margin);
		submenuLayout.setLayoutParams(params);

		menuHelper = new Menu4Activity(this, submenuLayout);

		// Must run before the adapter is built, because it assigns both freqSpinner and freqWords.
		loadFreqWords();

		ArrayAdapter<CharSequence> freqlistArrayAdapter = new MyArrayAdapter(this,
				android.R.layout.simple_spinner_item, freqWords, "");
		freqlistArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		freqSpinner.setAdapter(freqlistArrayAdapter);

		freqSpinner.setOnItemSelectedListener(new FreqSpinnerSelectListener(this));

		// Assigned here, before refreshMemoSpinner sets its adapter and before clearForm selects
		// position 0.
		memoSpinner = (Spinner) findViewById(R.id.spMemoItem);
		memoSpinner.setOnItemSelectedListener(new MainInfo2SelectListener(this));

		button = (Button) findViewById(R.id.BtnSaveFreq);
		button.setOnClickListener(new SaveFreqClickListener(this));

		button = (Button) findViewById(R.id.BtnCancelFreq);
		button.setOnClickListener(new MainInfo2TabClickListener(this));

		detailLabelButton.setOnClickListener(new MainInfo2ClearListener(this));
		button = (Button) findViewById(R.id.BtnActDetail);
		button.setGravity(Gravity.CENTER);
		button.setOnClickListener(new ActDetailClickListener(this));
		
		button = (Button) findViewById(R.id.BtnBaht);
		button.setGravity(Gravity.CENTER);
		button.setTypeface(normalFont);
		button.setOnClickListener(new BahtClickListener(this));
 
		button = (Button) findViewById(R.id.BtnKtaxa);
		button.setGravity(Gravity.CENTER);
		button.setTypeface(normalFont);
		button.setOnClickListener(new MainInfo2SelectionListener(this));

		button = (Button) findViewById(R.id.BtnAyu);
		button.setGravity(Gravity.CENTER);
		button.setTypeface(normalFont);
		button.setOnClickListener(new AyuClickListener(this));
		
		// Relies on fonts already loaded, since the title button gets boldFont.
		styleTables();

		// Both databases must be open before refreshMemoSpinner and loadRecord query them.
		openDatabases();

		refreshMemoSpinner();

		// An empty incoming number means a new record, so the form is filled with today's date.
		if (idInput.getText().toString().trim().equals("")) {
			clearForm();
		}

		// The number is only ever set by code (load, insert, clear), never typed by the user.
		idInput.setEnabled(false);

		// Does nothing for an empty number, so a new form stays as clearForm left it.
		loadRecord(idInput.getText().toString().trim());

		gestLibrary = GestureLibraries.fromRawResource(this, R.raw.spells);
		if (!gestLibrary.load()) {
			finish();
		}

		GestureOverlayView gestOverlay = (GestureOverlayView) findViewById(R.id.gestures);
		gestOverlay.addOnGesturePerformedListener(this);

	} // end onCreate

	@Override
	public void onGesturePerformed(GestureOverlayView overlay, Gesture gesture) {
		// The library returns predictions best first, so only the top one is examined, and only
		// when its score exceeds 1.0. The name tests are separate ifs, not else-ifs, so a name
		// matching several values runs each matching action.
		ArrayList<Prediction> predictions = gestLibrary.recognize(gesture);

		if (predictions.size() > 0) {
			Prediction prediction = predictions.get(0);
			if (prediction.score > 1.0) {

				if (prediction.name.equals(CustomDialog1Btn.decode(""))) {
				}
				if (prediction.name.equals(Menu4Activity.decode(""))) {
					saveRecord();
				}

				if (prediction.name.equals(CustomDialog1Btn.decode(""))) {

					// Acts as a toggle: hides the submenu if it is showing, otherwise asks
					// menuHelper to build it with the extra argument 200.
					if (submenuLayout.getVisibility() == View.VISIBLE) {
						submenuLayout.setVisibility(View.GONE);
					}
					else {
						menuHelper.createSubMenuItem(Menu4Activity.decode(""), CustomDialog1Btn.decode(""), 200);
					}
				}
				if (prediction.name.equals(Menu4Activity.decode(""))) {
					clearForm();
				}
					
				if (prediction.name.equals(CustomDialog1Btn.decode(""))) {
					finish();
				}
			}

		}
	}

	private void refreshMemoSpinner() {

		/*
		 * in case the memo table is empty, add a record first
		 */

		if (cursor != null) {
			cursor.close();
		}
		// Requests three columns from the memo database; the cursor is used first only to check
		// whether any row exists.
		cursor = memoDatabase.query(CustomDialog1Btn.decode(""), new String[] { Menu4Activity.decode(""), CustomDialog1Btn.decode(""),
				"" }, null, null, null, null, "");

		// On an empty result this move simply returns false; getCount below still reports 0.
		cursor.moveToPosition(0);

		// When the query found no rows, one starter row is inserted before the list is re-read.
		if (cursor.getCount() == 0) {
			ContentValues firstMemo = new ContentValues();
			firstMemo.put(Menu4Activity.decode(""), "");
			firstMemo.put(CustomDialog1Btn.decode(""), "");
			firstMemo.put("", Menu4Activity.decode(""));
			memoDatabase.insert(CustomDialog1Btn.decode(""), null, firstMemo);
		}

		cursor.close();
		// Re-queried after the possible insert so the list includes the starter row if one was
		// just added.
		cursor = memoDatabase.query(Menu4Activity.decode(""), new String[] { CustomDialog1Btn.decode(""), Menu4Activity.decode(""),
				"" }, null, null, null, null, "");

		cursor.moveToPosition(0);

		int rows = cursor.getCount();

		memoItems = new String[rows];

		// Column index 2 is the third requested column; rows keep the query's order, so spinner
		// position i matches cursor row i.
		for (int i = 0; i < rows; i++) {
			cursor.moveToPosition(i);
			memoItems[i] = cursor.getString(2);
		}

		ArrayAdapter<CharSequence> memolistArrayAdapter = new MyArrayAdapter(this, android.R.layout.simple_spinner_item, memoItems, "");
		memolistArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		memoSpinner.setAdapter(memolistArrayAdapter);

	}

	final void setDetailKey(String key) {
		detailKey = key;
	}

	/**
	 * Decision table: empty number with memoMode inserts into memoDatabase, empty number without
	 * it inserts into database, and a present number updates the matching table instead.
	 */
	final void saveRecord() {
		if (idInput.getText().toString().trim().equals("")) {
			if (memoMode) {
				insertMemoRecord();
			}
			else {
				insertRecord();
			}
		}
		else {
			if (memoMode) {
				updateMemoRecord();
			}
			else {
				updateRecord();
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 returns a record number to load; code 8 returns a date string for the
		// date field. These codes must match those used wherever the child activities are started.
		if ((resultCode == RESULT_OK) && (requestCode == 1)) {
			loadRecord(data.getStringExtra(Menu4Activity.decode("")));

		}

		if ((resultCode == RESULT_OK) && (requestCode == 8)) {
			dateInput.setText(data.getStringExtra(CustomDialog1Btn.decode("")));
			dateInput.requestFocus();

		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	private void insertRecord() {
		boolean dateOk = false;
		String newId = "";

		bindViews();

		// An invalid date shows a message and writes nothing to either database.
		dateOk = DateFormat.isDateValid(dateText, dateFormat);

		if (dateOk) {

			/*
			 * next record number, falling back to the default when there is none
			 */
			try {
				// The next number is the last row of the ordered result plus one: last 41 gives
				// 42. An empty table or a non-numeric value throws, and the catch falls back to a
				// fixed starting number.
				recordCursor = database.query(Menu4Activity.decode(""), new String[] { CustomDialog1Btn.decode("") }, null, null, null, null,
						Menu4Activity.decode(""));
				recordCursor.moveToLast();
				String lastId = recordCursor.getString(0).toString();
				recordCursor.close();
				newId = Integer.toString(Integer.parseInt(lastId) + 1);
			} catch (Exception e) {
				newId = CustomDialog1Btn.decode("");
			}

			// Re-snapshots the fields so the header gets the current date and detail text.
			bindViews();

			/*
			 * add the header record
			 */

			ContentValues header = new ContentValues();
			header.put(Menu4Activity.decode(""), newId);
			header.put(CustomDialog1Btn.decode(""), DateFormat.forDb(dateText, dateFormat));
			header.put("", memo);
			// insert returns -1 on failure, which is reported as an error; either way the number
			// field receives newId below, so a later save takes the update path.
			Long rowId = database.insert(Menu4Activity.decode(""), null, header);
			if (rowId == -1) {
				showErrorMessage(CustomDialog1Btn.decode(""));
			}
			else {
				showShortMessage(Menu4Activity.decode(""));
			}
			idInput.setText(newId);

			/*
			 * copy every memo row that matches the selected key
			 * into the main database under the new record number
			 */
			Cursor memoLines = memoDatabase.query(CustomDialog1Btn.decode(""), new String[] { Menu4Activity.decode(""), CustomDialog1Btn.decode(""),
					Menu4Activity.decode(""), CustomDialog1Btn.decode(""), Menu4Activity.decode(""), CustomDialog1Btn.decode(""),
					Menu4Activity.decode("") }, CustomDialog1Btn.decode("") + detailKey + Menu4Activity.decode(""), null, null, null, null);
			memoLines.moveToPosition(0);
			for (int i = 0; i < memoLines.getCount(); i++) {
				memoLines.moveToPosition(i);
				ContentValues line = new ContentValues();
				line.put(CustomDialog1Btn.decode(""), idInput.getText().toString().trim());
				line.put(Menu4Activity.decode(""), DateFormat.forDb(dateText, dateFormat));
				line.put(CustomDialog1Btn.decode(""), memoLines.getString(3));
				line.put(Menu4Activity.decode(""), memoLines.getString(4));
				line.put(CustomDialog1Btn.decode(""), memoLines.getString(5));
				// If column 6 becomes empty after either replacement, memoDefault is stored
				// instead; otherwise the value with the first replacement applied is stored.
				if (memoLines.getString(6).replace(Menu4Activity.decode(""), "").equals("") || memoLines.getString(6).replace(CustomDialog1Btn.decode(""), "").equals("")) {
					line.put(Menu4Activity.decode(""), memoDefault);
				}
				else {
					line.put(CustomDialog1Btn.decode(""), memoLines.getString(6).replace(Menu4Activity.decode(""), ""));
				}

				database.insert(CustomDialog1Btn.decode(""), null, line);
			}
			memoLines.close();

		}
		else {
			showShortMessage(Menu4Activity.decode(""));
		}
	}

	final void showCurrentDate() {
		// Formats the calendar field's time with the fixed pattern, then converts it to the user's
		// display format.
		SimpleDateFormat dateFormatter = new SimpleDateFormat(Menu4Activity.decode(""));
		Date date = calendar.getTime();
		dateInput.setText(DateFormat.forShow(dateFormatter.format(date), dateFormat));
	}

	/**
	 * Resets the form to a new, unsaved record: the spinner goes to its first entry and the number
	 * is cleared, so the next save inserts.
	 */
	final void clearForm() {
		bindViews();
		memoSpinner.setSelection(0);
		idInput.setText("");

		Calendar cal = Calendar.getInstance();
		String year = Integer.toString(cal.get(Calendar.YEAR));
		// Calendar months start at 0, so one is added: March is 2 and becomes "3".
		String month = Integer.toString(cal.get(Calendar.MONTH) + 1);
		if (cal.get(Calendar.MONTH) + 1 < 10) {
			month = "" + month;
		}
		String day = Integer.toString(cal.get(Calendar.DATE));
		if (cal.get(Calendar.DATE) < 10) {
			day = "" + day;
		}
		// Joins year, month and day with separators, then converts the result into the display
		// format.
		dateInput.setText(DateFormat.forShow(year + Menu4Activity.decode("") + month + CustomDialog1Btn.decode("") + day, dateFormat));

		detailInput.setText("");

		showShortMessage(Menu4Activity.decode(""));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.maininfo_menu, menu);

		// Major version comes from the release string, e.g. "5.1.1" gives "5", parsed as 5.0; from
		// 5 upward every menu title is enlarged by 15%.
		double version = Double.parseDouble(getOsMajorVersion());
		if (version >= 5.0) {
			final int size = menu.size();
			for (int index = 0; index < size; index++) {
				final MenuItem item = menu.getItem(index);
				final SpannableString string = new SpannableString(menu.getItem(index).getTitle().toString());
				final int sLength = string.length();
				RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(1.15f);
				string.setSpan(relativeSizeSpan, 0, sLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				item.setTitle(string);
			}
		}

		return true;
	}

	private void returnResult() {
		// Reuses the launching intent as the result and adds the current trimmed number so the
		// caller knows which record was shown.
		Intent returnedIntent = getIntent();
		returnedIntent.putExtra(CustomDialog1Btn.decode(""), idInput.getText().toString().trim());
		setResult(RESULT_OK, returnedIntent);
		finish();
	}

	/**
	 * Each call re-finds the views and takes fresh snapshots of the date and detail text; it also
	 * registers the ktaxa button for its context menu every time.
	 */
	final void bindViews() {
		idInput = (EditText) findViewById(R.id.txId);
		dateInput = (EditText) findViewById(R.id.txDate);
		dateText = dateInput.getText().toString();
		detailInput = (EditText) findViewById(R.id.txDetail);
		memo = detailInput.getText().toString();

		ktaxaButton = (Button) findViewById(R.id.BtnKtaxa);
		registerForContextMenu(ktaxaButton);

		detailLabelButton = (Button) findViewById(R.id.BtnDetailLb);
	}

	/**
	 * Counts lines in a file on external storage so loadFreqWords can size its array; if the file
	 * cannot be opened, 0 is returned.
	 */
	private int countFreqLines() {

		int freqLines = 0;
		BufferedReader reader;
		File wordFile = new File(Environment.getExternalStorageDirectory() + CustomDialog1Btn.decode(""));
		try {
			reader = new BufferedReader(new FileReader(wordFile));
			while (reader.readLine() != null) {
				// lines counter
				freqLines++;
			}
			reader.close();
		} catch (IOException e) {
		}

		return freqLines;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first closes an open submenu; only when the submenu is hidden does it return the
		// result and finish. Other keys get default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (submenuLayout.getVisibility() == View.VISIBLE) {
				submenuLayout.setVisibility(View.GONE);
			}
			else {
				returnResult();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {

		case R.id.BtnSave:
			saveRecord();
			return true;

		case R.id.BtnNewTrans:
			clearForm();
			return true;

		case R.id.BtnDelTrans:
			doDelete();
			return true;
		}

		return false;

	}

	/**
	 * Only opens a two-button confirmation dialog; the deletion itself is done by deleteProc.
	 */
	public void doDelete() {
		CustomDialog2Btn dialog = new CustomDialog2Btn(this);

		dialog.show(Menu4Activity.decode(""), CustomDialog1Btn.decode(""), Menu4Activity.decode(""));
	}

	/**
	 * Public entry points that let other classes trigger save and new without touching the private
	 * methods.
	 */
	public void doSave() {
		saveRecord();
	}

	public void doNew() {
		clearForm();

	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);

		// Compares view identity to tell which widget opened the menu and records the target in
		// contextTarget.
		if (v == (EditText) findViewById(R.id.txDetail)) {
			contextTarget = "";
		}
		if (v == (Button) findViewById(R.id.BtnKtaxa)) {
			contextTarget = "";
		}

		EditText detailInput = (EditText) findViewById(R.id.txDetail);
		// With an empty detail field the header is set and menu.clear removes anything added by
		// the superclass before the first item group is added.
		if (detailInput.getText().toString().equals("")) {
			menu.setHeaderTitle(Menu4Activity.decode(""));
			menu.clear();

			if (contextTarget.equals("")) {
				// All items share the view's id, so onContextItemSelected tells them apart by
				// title text only.
				menu.add(0, v.getId(), 0, CustomDialog1Btn.decode(""));
				menu.add(0, v.getId(), 0, Menu4Activity.decode(""));
				menu.add(0, v.getId(), 0, CustomDialog1Btn.decode(""));

				menu.add(0, v.getId(), 0, Menu4Activity.decode(""));
				menu.add(0, v.getId(), 0, CustomDialog1Btn.decode(""));
				menu.add(0, v.getId(), 0, Menu4Activity.decode(""));
				menu.add(0, v.getId(), 0, CustomDialog1Btn.decode(""));
			}
		}

		if (contextTarget.equals("")) {
			menu.add(0, v.getId(), 0, Menu4Activity.decode(""));
			menu.add(0, v.getId(), 0, CustomDialog1Btn.decode(""));

			menu.add(0, v.getId(), 0, Menu4Activity.decode(""));
			menu.add(0, v.getId(), 0, CustomDialog1Btn.decode(""));

			menu.add(0, v.getId(), 0, Menu4Activity.decode(""));
			menu.add(0, v.getId(), 0, CustomDialog1Btn.decode(""));
		}

	}

	private void updateMemoRecord() {

		bindViews();

		// An invalid date shows a message and nothing is written.
		boolean dateOk = DateFormat.isDateValid(dateText, dateFormat);

		if (dateOk) {
			bindViews();
			String transNo = idInput.getText().toString().trim();
			ContentValues header = new ContentValues();
			header.put(Menu4Activity.decode(""), transNo);

			// With no number, the detail text is blanked before the write.
			if (transNo.equals("")) {
				memo = "";
			}

			header.put(CustomDialog1Btn.decode(""), DateFormat.forDb(dateText, dateFormat));
			header.put("", memo);
			// Updates the header row matching transNo; a count of 0 means no row matched and is
			// reported as an error.
			long rc = memoDatabase.update(Menu4Activity.decode(""), header, CustomDialog1Btn.decode(""), new String[] { transNo });
			if (rc == 0) {
				showErrorMessage(Menu4Activity.decode(""));
			}
			else {
				showShortMessage(CustomDialog1Btn.decode(""));
			}

			// The line rows for the same number get the new stored date, keeping them in step with
			// their header; this count is not checked.
			ContentValues lineDate = new ContentValues();
			lineDate.put(Menu4Activity.decode(""), DateFormat.forDb(dateText, dateFormat));
			rc = memoDatabase.update(CustomDialog1Btn.decode(""), lineDate, Menu4Activity.decode(""), new String[] { transNo });

			// Rebuilds the spinner so an edited detail text shows up in the list.
			refreshMemoSpinner();		
			
		}
		else {
			showShortMessage(CustomDialog1Btn.decode(""));
		}

	}

	/**
	 * Applies the bold font to both title labels and the normal font to the other labels, fields
	 * and buttons, calling bindViews first so the field references are current.
	 */
	private void applyFonts() {
		bindViews();

		Button button = (Button) findViewById(R.id.BtnTitleLb);
		button.setTypeface(boldFont, Typeface.BOLD);

		button = (Button) findViewById(R.id.BtnTitleLb2);
		button.setTypeface(boldFont, Typeface.BOLD);

		button = (Button) findViewById(R.id.BtnTransNoLb);
		button.setTypeface(normalFont);

		idInput.setTypeface(normalFont);

		button = (Button) findViewById(R.id.BtnDateLb);
		button.setTypeface(normalFont);

		dateInput.setTypeface(normalFont);

		button = (Button) findViewById(R.id.BtnDetailLb);
		button.setTypeface(normalFont);

		EditText wordList = (EditText) findViewById(R.id.txFreqWord);
		wordList.setTypeface(normalFont);
		detailInput.setTypeface(normalFont);

		button = (Button) findViewById(R.id.BtnMemoLb);
		button.setTypeface(normalFont);

		CheckBox memoCheck = (CheckBox) findViewById(R.id.chbEditMemo);
		memoCheck.setTypeface(normalFont);

		button = (Button) findViewById(R.id.BtnSaveFreq);
		button.setTypeface(normalFont, Typeface.BOLD);
		button = (Button) findViewById(R.id.BtnCancelFreq);
		button.setTypeface(normalFont, Typeface.BOLD);

		button = (Button) findViewById(R.id.BtnActDetail);
		button.setTypeface(normalFont, Typeface.BOLD);
		button = (Button) findViewById(R.id.BtnBaht);
		button.setTypeface(normalFont);
		button = (Button) findViewById(R.id.BtnKtaxa);
		button.setTypeface(normalFont);
		button = (Button) findViewById(R.id.BtnAyu);
		button.setTypeface(normalFont);
	}

	private void insertMemoRecord() {

		bindViews();

		boolean dateOk = DateFormat.isDateValid(dateText, dateFormat);

		if (dateOk) {
			// Closes the shared cursor without a null check, so refreshMemoSpinner must already
			// have opened it, as onCreate does.
			cursor.close();
			// The next number is the last row plus one: 7 gives 8. There is no catch here, so an
			// empty result or a non-numeric value propagates as an exception.
			cursor = memoDatabase.query(CustomDialog1Btn.decode(""), new String[] { Menu4Activity.decode("") }, null, null, null, null, CustomDialog1Btn.decode(""));
			cursor.moveToLast();
			String lastId = cursor.getString(0).toString();
			String newId = Integer.toString(Integer.parseInt(lastId) + 1);

			bindViews();

			ContentValues header = new ContentValues();
			header.put(Menu4Activity.decode(""), newId);

			header.put(CustomDialog1Btn.decode(""), DateFormat.forDb(dateText, dateFormat));

			header.put("", memo);

			Long rowId = memoDatabase.insert(Menu4Activity.decode(""), null, header);
			if (rowId == -1) {
				showErrorMessage(CustomDialog1Btn.decode(""));
			}
			else {
				showShortMessage(Menu4Activity.decode(""));
			}
			idInput.setText(newId);

			// Replaces the shared cursor again and shows the new entry in the spinner.
			refreshMemoSpinner();

		}
		else {
			showShortMessage(CustomDialog1Btn.decode(""));
		}
	}

	private void updateRecord() {

		bindViews();

		boolean dateOk = DateFormat.isDateValid(dateText, dateFormat);

		// Same flow as updateMemoRecord against the main database, except the detail text is
		// written even when the number is blank.
		if (dateOk) {
			bindViews();
			ContentValues header = new ContentValues();
			header.put(Menu4Activity.decode(""), idInput.getText().toString().trim());

			header.put(CustomDialog1Btn.decode(""), DateFormat.forDb(dateText, dateFormat));

			header.put("", memo);

			long rc = database.update(Menu4Activity.decode(""), header, CustomDialog1Btn.decode(""), new String[] { idInput.getText().toString().trim() });
			if (rc == 0) {
				showErrorMessage(Menu4Activity.decode(""));
			}
			else {

				showShortMessage(CustomDialog1Btn.decode(""));
			}

			ContentValues lineDate = new ContentValues();
			lineDate.put(Menu4Activity.decode(""), DateFormat.forDb(dateText, dateFormat));
			// Moves every line row of this number to the new date; the count is not checked.
			rc = database.update(CustomDialog1Btn.decode(""), lineDate, Menu4Activity.decode(""), new String[] { idInput.getText().toString().trim() });
		}
		else {

			showShortMessage(CustomDialog1Btn.decode(""));
		}

	}

	/**
	 * An empty number does nothing. Otherwise memoMode picks the database, and the first row's
	 * three columns fill number, date and detail; the date goes back through forShow, the inverse
	 * of the forDb conversion used on save. If no row matches, getString throws.
	 */
	final void loadRecord(String transNo) {
		if (!transNo.equals("")) {
			if (memoMode) {
				recordCursor = memoDatabase.query(CustomDialog1Btn.decode(""), new String[] { Menu4Activity.decode(""), CustomDialog1Btn.decode(""),
						"" }, Menu4Activity.decode("") + transNo + CustomDialog1Btn.decode(""), null, null, null, Menu4Activity.decode(""));
			}
			else {
				recordCursor = database.query(CustomDialog1Btn.decode(""), new String[] { Menu4Activity.decode(""), CustomDialog1Btn.decode(""),
						"" }, Menu4Activity.decode("") + transNo + CustomDialog1Btn.decode(""), null, null, null, Menu4Activity.decode(""));
			}

			recordCursor.moveToPosition(0);
			bindViews();
			idInput.setText(recordCursor.getString(0));

			dateInput.setText(DateFormat.forShow(recordCursor.getString(1), dateFormat));

			detailInput.setText(recordCursor.getString(2));
			recordCursor.close();

		}
	}

	private void deleteRecord() {
		bindViews();

		// The header delete reports an error when no row matched and a toast otherwise.
		long rc = database.delete(Menu4Activity.decode(""), CustomDialog1Btn.decode(""), new String[] { idInput.getText().toString().trim() });
		if (rc == 0) {
			showErrorMessage(Menu4Activity.decode(""));
		}
		else {
			showToast(CustomDialog1Btn.decode(""));
		}

		// A second delete with the same number runs whether or not the first one matched, and its
		// count is not checked.
		rc = database.delete(Menu4Activity.decode(""), CustomDialog1Btn.decode(""), new String[] { idInput.getText().toString().trim() });

		// Hands the number back to the caller and finishes right after deleting.
		returnResult();

	}

	private void showErrorMessage(String message) {
		// Shows a dialog titled with the app title and a fixed heading, with message as the body.
		new MessageBox(this).Ok(this, titleBarText, CustomDialog1Btn.decode(""), message);
	}

	private void openDatabases() {

		AccountDbHelper dataHelper = new AccountDbHelper(this);
		AccountMemoHelper memoHelper = new AccountMemoHelper(this);
		try {
			// The main database is opened per working year; any SQLException is rethrown
			// unchanged, so creation fails instead of running without data.
			database = dataHelper.openDataBase(((MyPocketAct) this.getApplication()).getWorkingYear());
			memoDatabase = memoHelper.openDataBase();
		} catch (SQLException e) {
			throw e;
		}

	}

	/**
	 * Public so the delete confirmation path can reach it; memoMode selects which table set is
	 * deleted from.
	 */
	public void deleteProc() {
		if (memoMode) {
			deleteMemoRecord();
		}
		else {
			deleteRecord();
		}
	}

	private void deleteMemoRecord() {

		bindViews();

		// Unlike the other paths, the number is not trimmed here.
		String transNo = idInput.getText().toString();

		if (!transNo.equals("") && !transNo.equals("")) {

			long rc = memoDatabase.delete(Menu4Activity.decode(""), CustomDialog1Btn.decode(""), new String[] { transNo });
			if (rc == 0) {
				showErrorMessage(Menu4Activity.decode(""));
			}
			else {
				showShortMessage(CustomDialog1Btn.decode(""));
			}

		}
		else {
			showShortMessage(Menu4Activity.decode(""));
		}

		// The second delete and the spinner refresh run on both branches, even after the
		// empty-number message.
		memoDatabase.delete(CustomDialog1Btn.decode(""), Menu4Activity.decode(""), new String[] { transNo });
		refreshMemoSpinner();

	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// A title of a single space counts as no choice and returns false; any other title is
		// copied into the target widget.
		if (!" ".equals(item.getTitle().toString())) {
			setContextTargetText(item.getTitle().toString());
			return true;
		}
		else {
			return false;
		}
	}

	private void showLongMessage(String message) {
		new MessageBox(this).Long(message);
	}

	private void setContextTargetText(String text) {

		// contextTarget decides whether the picked text goes into the detail field or onto the
		// ktaxa button.
		if (contextTarget.equals("")) {
			detailInput.setText(text);
		}
		if (contextTarget.equals("")) {
			Button button = (Button) findViewById(R.id.BtnKtaxa);
			button.setText(text);
		}
	}

	private void showAlert(String message) {
		new MessageBox(this).Alert(message);
	}

	private void showOkMessage(String title, String message) {
		new MessageBox(this).Ok(this, titleBarText, title, message);
	}

	private String formatDecimal(double value) {
		// Formats with a fixed DecimalFormat pattern.
		DecimalFormat df = new DecimalFormat(CustomDialog1Btn.decode(""));
		return df.format(value);
	}

	private String formatNumber(double value) {
		// Uses the default locale's grouping and decimal marks, e.g. 1234.5 becomes "1,234.5" in a
		// US locale.
		return NumberFormat.getInstance().format(value);
	}

	final void showShortMessage(String message) {
		new MessageBox(this).Short(message);
	}

	private void showToast(String message) {
		new MessageBox(this).Toast(message);
	}

	/**
	 * Walks every row of both tables; each child must be a TableRow, otherwise the cast throws.
	 */
	private void styleTables() {

		TableLayout tl;
		TableRow tr;
		View v;
		int rows;
		int cols;

		tl = (TableLayout) findViewById(R.id.ttab1);
		rows = tl.getChildCount();
		for (int r = 0; r < rows; r++) {
			tr = (TableRow) tl.getChildAt(r);
			cols = tr.getChildCount();
			for (int c = 0; c < cols; c++) {
				v = tr.getChildAt(c);
				// Button is tested before TextView because Button extends TextView; an EditText is
				// also a TextView, so it is sized twice and then gets black text.
				if (v instanceof Button) {
					setTextSize((Button) v, baseTextSize);
				}
				else if (v instanceof TextView) {
					setTextSize((TextView) v, baseTextSize);
				}
				if (v instanceof EditText) {
					setTextSize((EditText) v, baseTextSize);
					((EditText) v).setTextColor(Color.BLACK);
				}

			}
		}

		tl = (TableLayout) findViewById(R.id.ttab2);
		rows = tl.getChildCount();
		for (int r = 0; r < rows; r++) {
			tr = (TableRow) tl.getChildAt(r);
			cols = tr.getChildCount();
			for (int c = 0; c < cols; c++) {
				v = tr.getChildAt(c);
				if (v instanceof Button) {
					setTextSize((Button) v, baseTextSize);
				}
				else if (v instanceof TextView) {
					setTextSize((TextView) v, baseTextSize);
				}
				if (v instanceof EditText) {
					setTextSize((EditText) v, baseTextSize);
					((EditText) v).setTextColor(Color.BLACK);
				}

			}

		}

		Button button = (Button) findViewById(R.id.BtnTitleLb);
		// The title label is two sizes larger than the base: 17 becomes 19.
		setTextSize(button, baseTextSize + 2);
		button.setTypeface(boldFont);

		button = (Button) findViewById(R.id.BtnActDetail);
		button.setTextColor(Color.BLACK);

	}

	private void loadFreqWords() {
		freqSpinner = (Spinner) findViewById(R.id.spFreqWord);
		int lines = countFreqLines();
		// Sized for one leading entry, the file lines and one trailing entry: 3 file lines give
		// length 5, with indices 1 to 3 holding the lines.
		freqWords = new String[lines + 2];
		BufferedReader reader;
		File wordFile = new File(Environment.getExternalStorageDirectory() + CustomDialog1Btn.decode(""));
		try {
			// If the file is missing, FileReader throws before any slot is filled, so both slots
			// of the length-2 array stay null.
			reader = new BufferedReader(new FileReader(wordFile));
			String freqLine;
			int i = 0;
			freqWords[i++] = Menu4Activity.decode("");
			while ((freqLine = reader.readLine()) != null) {
				freqWords[i++] = freqLine;
			}
			freqWords[i++] = CustomDialog1Btn.decode("");
			reader.close();
		} catch (IOException e) {

		}
	}

	private void loadFonts() {
		// Copies the four typefaces held by the application into fields so the view setup code can
		// reuse them.
		normalFont = ((MyPocketAct) getApplication()).getFontNormal();
		boldFont = ((MyPocketAct) getApplication()).getFontBold();
		styleFont = ((MyPocketAct) getApplication()).getFontStyle1();
		plainFont = ((MyPocketAct) getApplication()).getFontPlain();
		
	}

	/**
	 * Writes body to fileName inside a fixed directory under external storage, replacing any
	 * existing file; the directory must already exist, and I/O errors are only printed.
	 */
	public void generateNoteOnSD(String fileName, String body) {
		try {
			File root = new File(Environment.getExternalStorageDirectory(), Menu4Activity.decode(""));
			File file = new File(root, fileName);
			FileWriter writer = new FileWriter(file);
			writer.append(body);
			writer.flush();
			writer.close();

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Package-visible helpers that switch the scroll view background between magenta and
	 * transparent, for use by other classes in the package.
	 */
	void setScrollBackgroundMagenta() {
		scrollView.setBackgroundColor(Color.MAGENTA);
	}

	private void setTextSize(TextView view, int size) {
		// Delegates sizing to SetFont, which also receives the title text.
		new SetFont(this).Size(view, size, titleBarText);
	}

	private String getPreference(String key) {
		// Reads from a private preferences file; a missing key returns the empty string.
		SharedPreferences myPrefs = getSharedPreferences(Menu4Activity.decode(""), MODE_PRIVATE);
		return myPrefs.getString(key, "");
	}

	private String getOsMajorVersion() {
		String release = Build.VERSION.RELEASE;
		int dot = release.indexOf('.');
		// Returns the text before the first dot, or the whole release string when it has no dot or
		// starts with one.
		return dot > 0 ? release.substring(0, dot) : release;
	}

	void clearScrollBackground() {
		scrollView.setBackgroundColor(Color.TRANSPARENT);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes the shared cursor and both databases after the superclass teardown; all three
		// must have been opened, which onCreate guarantees once it completes.
		cursor.close();
		database.close();
		memoDatabase.close();
	}

	private void onDestroyNoop() {
	}

} // end Activity
// end MainInfo2
