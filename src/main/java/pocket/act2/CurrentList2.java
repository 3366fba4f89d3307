/*
 * Shows the entries of one account, or of a whole account group, for the working year as a list
 * with a running balance, totals for the two kinds of entry, average-balance dialogs and PDF
 * export. onCreate wires the spinners, date fields and listener objects, then opens the database
 * for the year shown on the year button. reloadList calls searchResults, which queries the
 * matching rows, sums the totals, builds balanceCursor through buildBalanceCursor and turns it
 * into SearchResults rows for MyCustomBaseAdapter. The same pass fills reportCursor, which
 * createPdf exports, so a list reload must happen before an export. Most methods share the
 * database handle, the cursor fields and selectedAct and selectedMonth, and the separate listener
 * classes call back into the package-private methods.
 */
package pocket.act2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ParseException;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Activity whose listener objects are each built with a reference to it and reach back into its
 * package-private fields and methods, so renaming or narrowing those members affects the listener
 * classes too.
 */
public class CurrentList2 extends Activity {
	
	/**
	 * Passed as the extra argument to SetFont.Size and to MessageBox.Ok in every styling and
	 * dialog call.
	 */
	String titleText = "";   
	/**
	 * Base text size; onCreate replaces it with the integer stored in preferences, and the labels
	 * use offsets from it (+2 for the title, -2 for the menu button, +1 for list rows).
	 */
	int textSize = 17;
	Typeface normalFont, boldFont, thaiFont;
	
	Spinner actNoSpinner, groupSpinner;
	Button yearButton;
	String dateFormat;
	EditText startDateField, endDateField;
	Calendar currentCalendar;
	/**
	 * searchMode picks which search field refreshSearchDates writes ("" for start, "end" for end,
	 * anything else for neither); menuMode "" makes the context menu list years.
	 */
	String searchMode = "", menuMode = "";
	/**
	 * Comes from the launching intent, then is overwritten with the first four characters of the
	 * selected account item by searchResults and the average methods; getView reads its first
	 * character.
	 */
	String selectedAct = "";
	String selectedDate;
	
	ListView resultList;
	SQLiteDatabase database;
	ReturningValues valueHelper;
	/**
	 * selectedMonth is filled from the start date by the average methods; while it is blank after
	 * trimming, searchResults filters without the date range.
	 */
	String pendingText = "", selectedDay = "", selectedMonth = "";
	CreatePdfFile pdfCreator;

	/**
	 * reportCursor is rebuilt by every searchResults call and read by createPdf; balanceCursor
	 * holds buildBalanceCursor's output and is read by createPdfReport.
	 */
	MatrixCursor reportCursor, balanceCursor;
	File pdfFile;
	FileOutputStream pdfStream;
	/**
	 * The two totals are reset and summed in searchResults; fontScale comes from preferences and
	 * scales the submenu margin.
	 */
	double totalDebit = 0.0, totalCredit = 0.0, fontScale;	
	
	/**
	 * Opened in onCreate so that the first close in buildBalanceCursor, searchResults and
	 * calcNetBalance always has a cursor to close before the field is reassigned.
	 */
	Cursor rowCursor, tempCursor, detailCursor;
	
	LinearLayout submenuLayout;
	Menu4Activity submenu;
	String filterValue;
	/**
	 * Account spinner entries built by loadActNames; slot 0 is a placeholder, and
	 * findIndexByPrefix matches on the first four characters of each entry.
	 */
	String[] actNames;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.curr_report2);
        
        // The year button text is set before openDatabase runs, because openDatabase reads this
        // text to choose which year's database to open.
        yearButton = (Button)findViewById(R.id.BtnYear);
        yearButton.setTypeface(normalFont);
        yearButton.setText(((MyPocketAct)getApplication()).getWorkingYear());
		// The database is needed right away by the three placeholder queries below.
		openDatabase();
		pdfCreator = new CreatePdfFile(this);
		
		rowCursor = database.query(DeCodeString.i(""),
				new String[]{ShowFileInOtherApps.i("")}
					, DeCodeString.i("")
					, null
					, null
					, null, null);
		
		detailCursor = database.query(ShowFileInOtherApps.i(""),
				new String[]{DeCodeString.i("")}
					, ShowFileInOtherApps.i("")
					, null
					, null
					, null, null);
		tempCursor = database.query(DeCodeString.i(""),
				new String[]{ShowFileInOtherApps.i("")}
					, DeCodeString.i("")
					, null
					, null
					, null, null);
		
		// Calendar.MONTH counts from 0, so adding 1 gives the 1-based month that indexes months
		// directly; for March, MONTH is 2, currentMonth is 3 and months[3] is selected, past the
		// blank at index 0.
		Calendar c = Calendar.getInstance();
		int currentMonth = (c.get(Calendar.MONTH) + 1);
		// The day of the month indexes days the same way, because days also starts with a blank
		// entry.
		int currentDay = (c.get(Calendar.DATE));
		
		// Both preferences must hold numbers; for a missing key getPref returns its default, which
		// these parse calls reject with NumberFormatException.
		textSize = Integer.parseInt(getPref(ShowFileInOtherApps.i("")));
		fontScale = Double.parseDouble(getPref(DeCodeString.i("")));		
		startDateField = (EditText) findViewById(R.id.txDtStart);
		endDateField = (EditText) findViewById(R.id.txDtEnd);
				
		// Fonts are loaded before applyStyles, which applies normalFont to the title label.
		loadFonts();
		applyStyles();
		
		dateFormat = ((MyPocketAct)getApplication()).getDateFormat();
		currentCalendar = Calendar.getInstance();

		// This formatter is handed to both touch listeners so they format picked dates with the
		// same pattern.
		String formatPattern = ShowFileInOtherApps.i("");
		SimpleDateFormat sdf = new SimpleDateFormat(formatPattern);

		// Today's month and day, moved into the working year shown on the button.
		Calendar calendar = Calendar.getInstance();
	   	calendar.set(Calendar.YEAR, Integer.parseInt(yearButton.getText().toString()));

		// The end field gets that day and the start field the calendar day before it; Calendar.add
		// rolls across month and year boundaries.
		SimpleDateFormat defaultSdf = new SimpleDateFormat(DeCodeString.i(""));
		Date endDate = calendar.getTime();
		calendar.add(Calendar.DATE, -1);
		Date startDate = calendar.getTime();
		startDateField.setText(DateFormat.forShow(defaultSdf.format(startDate), dateFormat));
		endDateField.setText(DateFormat.forShow(defaultSdf.format(endDate), dateFormat));		
		
		// Each date field gets its own watcher instance, both calling back into this activity.
		startDateField.addTextChangedListener(new CurrentList2TextWatcher(this));
		endDateField.addTextChangedListener(new CurrentList2TextWatcher(this));
		new CurrentList2DateSetListener(this);
		startDateField.setOnTouchListener(new CurrentList2StartDateTouchListener(this, sdf)); 
		endDateField.setOnTouchListener(new CurrentList2EndDateTouchListener(this, sdf)); 		

		// The group list editor table is hidden on this screen.
		TableLayout groupListEditor = (TableLayout) findViewById(R.id.ttab4);
		groupListEditor.setVisibility(View.GONE);
		
		Button menuButton = (Button) findViewById(R.id.BtnMenuOption);
		menuButton.setTypeface(normalFont);
		// The menu button uses a smaller text size and is recoloured gray after applyTextStyle,
		// which always sets white.
		applyTextStyle(menuButton, this.textSize-2);
		menuButton.setTextColor(Color.GRAY);
		menuButton.setOnClickListener(new CurrentList2MenuOptionClickListener(this));
		
		Button freqSaveBtn = (Button) findViewById(R.id.BtnSaveFreq);
		freqSaveBtn.setOnClickListener(new CurrentList2ExportListener(this));
		
		Button freqCancelBtn = (Button) findViewById(R.id.BtnCancelFreq);
		freqCancelBtn.setOnClickListener(new CurrentList2CancelFreqClickListener(this));
		
		new SetCustom(this).titleBar(titleText, ShowFileInOtherApps.i(""));
		// The activity expects these extras: with no extras Bundle, getExtras returns null and
		// getString throws, and both strings are later compared with equals, so both must be
		// present.
		Bundle extras = getIntent().getExtras();
		selectedAct = extras.getString(DeCodeString.i(""));
		filterValue = extras.getString(ShowFileInOtherApps.i(""));
		
		// set spinners
		actNoSpinner = (Spinner) findViewById(R.id.spActNo);
		groupSpinner = (Spinner)  findViewById(R.id.spActGroup);
		Spinner monthSpinner = (Spinner)  findViewById(R.id.spMonth);
		Spinner daySpinner = (Spinner)  findViewById(R.id.spDate);
		
		// Thirteen entries, with a blank at index 0, so a 1-based month number is also the spinner
		// position.
		String[] months = {" ", DeCodeString.i(""), ShowFileInOtherApps.i(""), DeCodeString.i("")
				, ShowFileInOtherApps.i(""), DeCodeString.i(""), ShowFileInOtherApps.i("")
				, DeCodeString.i(""), ShowFileInOtherApps.i(""), DeCodeString.i(""), ShowFileInOtherApps.i("")
				, DeCodeString.i(""), ShowFileInOtherApps.i("")};
		ArrayAdapter<CharSequence> monthAdapter = new MyArrayAdapter(this, android.R.layout.simple_spinner_item, months, "");
		monthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		monthSpinner.setAdapter(monthAdapter);
		monthSpinner.setSelection(currentMonth);				
		// Thirty-three entries: a blank at each end around the values for days 1 to 31, so a day
		// number is also its position.
		String[] days = {" ", DeCodeString.i(""), ShowFileInOtherApps.i(""), DeCodeString.i("")
				, ShowFileInOtherApps.i(""), DeCodeString.i(""), ShowFileInOtherApps.i("")
				, DeCodeString.i(""), ShowFileInOtherApps.i(""), DeCodeString.i("")
				, ShowFileInOtherApps.i(""), DeCodeString.i(""), ShowFileInOtherApps.i("")
				, DeCodeString.i(""), ShowFileInOtherApps.i(""), DeCodeString.i("")
				, ShowFileInOtherApps.i(""), DeCodeString.i(""), ShowFileInOtherApps.i("")
				, DeCodeString.i(""), ShowFileInOtherApps.i(""), DeCodeString.i(""), ShowFileInOtherApps.i("")
				, DeCodeString.i(""), ShowFileInOtherApps.i(""), DeCodeString.i("")
				, ShowFileInOtherApps.i(""), DeCodeString.i(""), ShowFileInOtherApps.i("")
				, DeCodeString.i(""), ShowFileInOtherApps.i(""), DeCodeString.i(""), " "};
		
		ArrayAdapter<CharSequence> dayAdapter = new MyArrayAdapter(this, android.R.layout.simple_spinner_item, days, "");
		dayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		daySpinner.setAdapter(dayAdapter);
		daySpinner.setSelection(currentDay);				
		
		// Group entries come from a file on external storage; readLinesFromSd fills the first and
		// last slots itself, so the spinner has entries even when the file cannot be read.
		String[] groups = readLinesFromSd(ShowFileInOtherApps.i(""));
		ArrayAdapter<CharSequence> groupAdapter = new MyArrayAdapter(this, android.R.layout.simple_spinner_item, groups, DeCodeString.i(""));
		groupAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		groupSpinner.setAdapter(groupAdapter);
		
		// The year context menu is registered only when the filter extra differs from this value,
		// so only then can a long press on the year button change the year.
		if(!filterValue.equals(ShowFileInOtherApps.i(""))) registerForContextMenu(yearButton);	
		
		Button monthButton = (Button) findViewById(R.id.BtnMonthLb);
		monthButton.setOnClickListener(new CurrentList2RefreshClickListener(this));
		
		Button actNoBtn = (Button) findViewById(R.id.btnActNoLb);		
		actNoBtn.setTextColor(getResources().getColor(R.color.Gold));
		actNoBtn.setOnClickListener(new CurrentList2ClickListener(this));	
		    	
    	// The month listener gets both spinners and the starting month so it can coordinate the
    	// day spinner when the month changes.
    	OnItemSelectedListener monthListener = new CurrentList2MonthSpinnerListener(this, monthSpinner, daySpinner, currentMonth);
    	monthSpinner.setOnItemSelectedListener(monthListener);
    		
      	OnItemSelectedListener dayListener = new CurrentList2SpinnerListener(this, monthSpinner, daySpinner);
    	daySpinner.setOnItemSelectedListener(dayListener);
    	
      	groupSpinner.setOnItemSelectedListener(new CurrentList2FreqListener(this));
    	actNoSpinner.setOnItemSelectedListener(new CurrentList2ActNoSpinnerListener(this));

        resultList = (ListView) findViewById(R.id.srListView);
        resultList.setTextFilterEnabled(true);
        OnItemClickListener clickListener = new CurrentList2ItemClickListener(this);
        resultList.setOnItemClickListener(clickListener);
        
        OnItemLongClickListener longClickListener = new CurrentList2ItemLongClickListener(this);
        resultList.setOnItemLongClickListener(longClickListener);
		
		// openDatabase runs again and replaces the database field with a new handle for the
		// current year.
		openDatabase();
		// loadActNames reads the group spinner's selection, so it must run after the group adapter
		// is set above.
		loadActNames();
		
        // When launched for a specific account, the group choice is hidden and the account whose
        // first four characters equal selectedAct is preselected; findIndexByPrefix returns 0, the
        // placeholder, when none matches.
        if(!selectedAct.equals("")) {
    		groupSpinner.setVisibility(View.GONE); 
     		actNoSpinner.setSelection(findIndexByPrefix(actNames, selectedAct));
        }

		submenuLayout = (LinearLayout) findViewById(R.id.submenu);
        submenuLayout.setVisibility(View.GONE);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) submenuLayout.getLayoutParams();
        // Converts 30 dp to pixels with rounding, then scales by fontScale: at density 2.0 this
        // gives (int)60.5 = 60, and with fontScale 1.2 the margin becomes 72.
        int marginSubmenu = (int)(30f * getResources().getDisplayMetrics().density + 0.5f);
        
        marginSubmenu = (int) Math.round(marginSubmenu*fontScale);
        params.setMargins(marginSubmenu,marginSubmenu,marginSubmenu,marginSubmenu);
        submenuLayout.setLayoutParams(params);   
        
        // The submenu helper gets the hidden layout that it shows and fills.
        submenu = new Menu4Activity(this, submenuLayout);
	}

	/**
	 * Styles the fixed labels; applyTextStyle always sets white text, so each Gold or black colour
	 * is set after its applyTextStyle call or it would be overwritten.
	 */
	private void applyStyles() {
		Button titleLabel = (Button) findViewById(R.id.BtnTitleLb);
		applyTextStyle(titleLabel, this.textSize + 2);
		titleLabel.setTypeface(normalFont, Typeface.BOLD); 
		
		Button label = (Button) findViewById(R.id.BtnYear);
		applyTextStyle(label, this.textSize);
		label.setTextColor(getResources().getColor(R.color.Gold));
		
		label = (Button) findViewById(R.id.btnActNoLb);
		applyTextStyle(label, this.textSize);
		
		label = (Button) findViewById(R.id.BtnMonthLb);
		applyTextStyle(label, this.textSize);
		label.setTextColor(getResources().getColor(R.color.Gold));
		
		label = (Button) findViewById(R.id.BtnDateLb);
		applyTextStyle(label, this.textSize);
		
    	label = (Button) findViewById(R.id.BtnTitleLb2);
    	applyTextStyle(label, this.textSize);
    	
    	TextView freqWordView = (TextView) findViewById(R.id.txFreqWord);
    	applyTextStyle(freqWordView, this.textSize);
    	freqWordView.setTextColor(Color.BLACK);
    	
        label = (Button) findViewById(R.id.BtnSaveFreq);
        applyTextStyle(label, textSize);
        label = (Button) findViewById(R.id.BtnCancelFreq);
        applyTextStyle(label, textSize);
        
        Button totalDrLb = (Button) findViewById(R.id.BtnTotalDr);
        label = (Button) findViewById(R.id.BtnActNameLb);
		applyTextStyle(label, this.textSize);
		
        // The two total labels get their starting text here; searchResults later replaces it with
        // the sums and counts.
        totalDrLb.setText(ShowFileInOtherApps.i(""));
        applyTextStyle(totalDrLb, this.textSize);
        totalDrLb.setGravity(Gravity.RIGHT);
        
        label = (Button) findViewById(R.id.BtnTotalCr);
        label.setText(DeCodeString.i(""));
        applyTextStyle(label, this.textSize);
        label.setGravity(Gravity.RIGHT);
        
    	label = (Button) findViewById(R.id.BtnSpanLb);
    	applyTextStyle(label, this.textSize);
		
    	label = (Button) findViewById(R.id.btnDateTo);
		applyTextStyle(label, this.textSize);
		
        applyTextStyle(startDateField, this.textSize);
        applyTextStyle(endDateField, this.textSize);
        startDateField.setTextColor(Color.BLACK);
        endDateField.setTextColor(Color.BLACK);
      	
	}
	
    /**
     * Copies the date held in currentCalendar into the search fields txSearchDtStart or
     * txSearchDtEnd (not the startDateField and endDateField range fields), as chosen by
     * searchMode.
     */
    final void refreshSearchDates() {
    	Calendar calendar = Calendar.getInstance();
    	String formatPattern = ShowFileInOtherApps.i("");
    	SimpleDateFormat dbFormat = new SimpleDateFormat(formatPattern);
		// The date shown comes from the shared currentCalendar, not from the local calendar
		// created above.
		Date date = currentCalendar.getTime();
		calendar.add(Calendar.DATE,-1);

		EditText startDate = (EditText) findViewById(R.id.txSearchDtStart);
        EditText endDate = (EditText) findViewById(R.id.txSearchDtEnd);
    	
    	if(searchMode.equals("")) {
    		startDate.setText(DateFormat.forShow(dbFormat.format(date), dateFormat));
    	} else if(searchMode.equals("end")) {
    		endDate.setText(DateFormat.forShow(dbFormat.format(date), dateFormat));
    	}   	
    }
    
    /**
     * Opens the detail screen for one entry with request code 1; onActivityResult reloads the list
     * when that screen returns RESULT_OK.
     */
    public void showActList(String idMain, String detail) {
		Intent intent = new Intent(this, ActDetailList2.class);
		intent.putExtra(DeCodeString.i(""), idMain);
		intent.putExtra(ShowFileInOtherApps.i(""), DateFormat.forShow(selectedDate, dateFormat));
		intent.putExtra(DeCodeString.i(""), detail);
		intent.putExtra(ShowFileInOtherApps.i(""), "");
		intent.putExtra(DeCodeString.i(""), ShowFileInOtherApps.i(""));
		startActivityForResult(intent, 1); 
    }
    
    /**
     * Reopens the database before querying, so a year changed on the button takes effect; any
     * exception while querying or binding finishes this activity and restarts it with the same
     * intent and extras.
     */
    final void reloadList() { 
     	try {
     		database = null;
     		openDatabase();

     		ArrayList<SearchResults> searchResults = searchResults();
	        MyCustomBaseAdapter customAdapter = new MyCustomBaseAdapter(this, searchResults);
	        resultList.setAdapter(customAdapter);
            
    	} catch (Exception e) {
    		finish();
    		Intent intent = getIntent();
            startActivity(intent);
    	}       
    }
    
    /**
     * One list row held as display strings; every field starts as "", so a row built without a
     * setter reads as empty rather than null.
     */
    public class SearchResults {
        private String idMain = "";
        private String detail = "";
        private String date = "";
        private String oper = "";
        private String amount = "";
        private String oper2 = "";
        private String amountBal = "";
       
        public void setDetail(String detail) {
            this.detail = detail;
        }
       
        public void setAmountBal(String amountBal) {
            this.amountBal = amountBal;
        }

    	public String getAmount() {
    		return amount;
    	}
        
    	public void setIdMain(String idMain) {  
            this.idMain = idMain;
    	}        
        
        public String getIdMain() {
            return idMain;
        }

    	public void setAmount(String amount) {
    		this.amount = amount;
    	}   	
        
        public String getDate() {
            return date;
        }
        
        public String getOper() {
            return oper;
        }
        
        public void setOper(String oper) {
        	this.oper = oper;
        }

        public String getOper2() {
            return oper2;
        }
        
        public void setDate(String date) {
            this.date = date;
        }

        public String getDetail() {
            return detail;
        }

        public String getAmountBal() {
            return amountBal;
        }
        
        public void setOper2(String oper2) {
            this.oper2 = oper2;
        }
    }
    
	/**
	 * List adapter over the prepared rows; item ids are just positions, so they carry no database
	 * identity.
	 */
	public class MyCustomBaseAdapter extends BaseAdapter {
		private ArrayList<SearchResults> results;
		private LayoutInflater inflater;
		String label = "";
		
		public MyCustomBaseAdapter(Context context, ArrayList<SearchResults> results) {
			this.results = results;
			inflater = LayoutInflater.from(context);
			// Calls the outer activity's loadFonts, refreshing the shared font fields when an
			// adapter is built.
			loadFonts();
		 }
		
		@Override
		public int getCount() {
			return results.size();
		}
		
		@Override
		public Object getItem(int position) {
			return results.get(position);
		}
		
		@Override
		public long getItemId(int position) {
			return position;
		}
		
		/**
		 * Uses the view holder pattern: a new row view is inflated only when none is recycled, its
		 * child views are cached in the tag, and a recycled view reuses that cache.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
	       CurrentList2ViewHolder viewHolder;
		        
	       if (convertView == null) {
	            convertView = inflater.inflate(R.layout.curr_row, null);

	            viewHolder = new CurrentList2ViewHolder(this);
	            viewHolder.idMainLabel = (TextView) convertView.findViewById(R.id.IdMainText);
	            viewHolder.idMainView = (TextView) convertView.findViewById(R.id.IdMain);
	            viewHolder.detailView = (TextView) convertView.findViewById(R.id.txDetail);
	            viewHolder.dateView = (TextView) convertView.findViewById(R.id.Date);
	            viewHolder.operView = (TextView) convertView.findViewById(R.id.Oper);
	            viewHolder.amountView = (TextView) convertView.findViewById(R.id.Amount);
	            viewHolder.balanceLabel = (TextView) convertView.findViewById(R.id.BalText);
	            viewHolder.oper2View = (TextView) convertView.findViewById(R.id.Oper2);
	            viewHolder.amountBalView = (TextView) convertView.findViewById(R.id.AmountBal);
	            convertView.setTag(viewHolder);
	       } else {
	            viewHolder = (CurrentList2ViewHolder) convertView.getTag();
	       }

	        // Labels and text sizes are applied on every bind, because a recycled view may come
	        // from any earlier position.
	        viewHolder.idMainLabel.setText(CustomDialog2Btn.i(""));
	        applyTextStyle(viewHolder.idMainLabel, textSize + 1);	        

			applyTextStyle(viewHolder.idMainView, textSize + 1);
	        viewHolder.idMainView.setText(results.get(position).getIdMain());	        

	        applyTextStyle(viewHolder.detailView, textSize + 1);
	        viewHolder.detailView.setText((results.get(position).getDetail()));	
	        
	        applyTextStyle(viewHolder.dateView, textSize + 1);
	        viewHolder.dateView.setText((results.get(position).getDate()));	        

	        applyTextStyle(viewHolder.dateView, textSize + 1);
	        viewHolder.operView.setText((results.get(position).getOper().trim()));	      
            applyTextStyle(viewHolder.operView, textSize + 1);
	        viewHolder.amountView.setText(results.get(position).getAmount());

	        applyTextStyle(viewHolder.amountView, textSize + 1);
	        
	    	// Colours the amount red or white from the first character of the selected group item
	    	// or of selectedAct and from the trimmed oper text; only the innermost test can choose
	    	// white. Both strings must be at least one character long or substring throws;
	    	// searchResults makes selectedAct four characters long before any adapter is built.
	    	if((groupSpinner.getSelectedItem().toString().substring(0,1).equals(EditTextState.i("")) ||
	    			selectedAct.substring(0,1).equals(CustomDialog2Btn.i(""))) &&
	    			(viewHolder.operView.getText().toString().trim().equals(EditTextState.i("")) ||
	    			viewHolder.operView.getText().toString().trim().equals(CustomDialog2Btn.i("")))) {
				viewHolder.amountView.setTextColor(Color.RED);
	    	} else {
		    	if((groupSpinner.getSelectedItem().toString().substring(0,1).equals(EditTextState.i("")) ||
		    			selectedAct.substring(0,1).equals(CustomDialog2Btn.i(""))) &&
		    			(viewHolder.operView.getText().toString().trim().equals(EditTextState.i("")) ||
		    			viewHolder.operView.getText().toString().trim().equals(CustomDialog2Btn.i("")))) {
					viewHolder.amountView.setTextColor(Color.RED);
		    	} else {
			    	if((groupSpinner.getSelectedItem().toString().substring(0,1).equals(EditTextState.i("")) ||
			    			selectedAct.substring(0,1).equals(CustomDialog2Btn.i(""))) &&
			    			(viewHolder.operView.getText().toString().trim().equals(EditTextState.i("")) ||
			    			viewHolder.operView.getText().toString().trim().equals(CustomDialog2Btn.i("")))) {
						viewHolder.amountView.setTextColor(Color.RED);
			    	} else {
				    	if((groupSpinner.getSelectedItem().toString().substring(0,1).equals(EditTextState.i("")) ||
				    			selectedAct.substring(0,1).equals(CustomDialog2Btn.i(""))) &&
				    			(viewHolder.operView.getText().toString().trim().equals(EditTextState.i("")) ||
				    			viewHolder.operView.getText().toString().trim().equals(CustomDialog2Btn.i("")))) {
							viewHolder.amountView.setTextColor(Color.RED);
				    	} else {
					    	if((!(groupSpinner.getSelectedItem().toString().substring(0,1).equals(EditTextState.i("")) ||
					    			selectedAct.substring(0,1).equals(CustomDialog2Btn.i(""))) ||
					    			!viewHolder.operView.getText().toString().trim().equals(EditTextState.i(""))) &&
					    			!viewHolder.operView.getText().toString().trim().equals(CustomDialog2Btn.i(""))) {
								viewHolder.amountView.setTextColor(Color.WHITE);
					    	} else {
								viewHolder.amountView.setTextColor(Color.RED);
					    	}
				    	}
			    	}
		    	}
	    	}	        
	        
	        viewHolder.balanceLabel.setText(EditTextState.i(""));
            applyTextStyle(viewHolder.balanceLabel, textSize + 1);

            viewHolder.oper2View.setText((results.get(position).getOper2().trim()));
            applyTextStyle(viewHolder.oper2View, textSize + 1);
			
			// The stored balance is display text; the CustomDialog2Btn.i value is removed from it
			// before parsing, so the remaining text must be something Double.parseDouble accepts,
			// and it is then formatted again with formatDecimal.
			String sAmountBal = formatDecimal(Double.parseDouble(results.get(position).getAmountBal()
					.replace(CustomDialog2Btn.i(""), "") ));
			viewHolder.amountBalView.setText(sAmountBal + EditTextState.i(""));

            applyTextStyle(viewHolder.amountBalView, textSize + 1);
	    	
	    	// Colours the balance the same way, using oper2 and the opposite pair of comparison
	    	// values.
	    	if((groupSpinner.getSelectedItem().toString().substring(0,1).equals(CustomDialog2Btn.i("")) ||
	    			selectedAct.substring(0,1).equals(EditTextState.i(""))) &&
	    			(viewHolder.oper2View.getText().toString().trim().equals(CustomDialog2Btn.i("")) ||
	    			viewHolder.oper2View.getText().toString().trim().equals(EditTextState.i("")))) {
				viewHolder.amountBalView.setTextColor(Color.RED);
	    	} else {
		    	if((groupSpinner.getSelectedItem().toString().substring(0,1).equals(CustomDialog2Btn.i("")) ||
		    			selectedAct.substring(0,1).equals(EditTextState.i("")))	&&
		    			(viewHolder.oper2View.getText().toString().trim().equals(CustomDialog2Btn.i("")) ||
		    			viewHolder.oper2View.getText().toString().trim().equals(EditTextState.i("")))) {
					viewHolder.amountBalView.setTextColor(Color.RED);
		    	} else {
		    		
			    	if((groupSpinner.getSelectedItem().toString().substring(0,1).equals(CustomDialog2Btn.i("")) ||
			    			selectedAct.substring(0,1).equals(EditTextState.i(""))) &&
			    			(viewHolder.oper2View.getText().toString().trim().equals(CustomDialog2Btn.i("")) ||
			    			viewHolder.oper2View.getText().toString().trim().equals(EditTextState.i("")))) {
						viewHolder.amountBalView.setTextColor(Color.RED);
			    	} else {
				    	if((groupSpinner.getSelectedItem().toString().substring(0,1).equals(CustomDialog2Btn.i("")) ||
				    			selectedAct.substring(0,1).equals(EditTextState.i(""))) &&
				    			(viewHolder.oper2View.getText().toString().trim().equals(CustomDialog2Btn.i("")) ||
				    			viewHolder.oper2View.getText().toString().trim().equals(EditTextState.i("")))) {
							viewHolder.amountBalView.setTextColor(Color.RED);
				    	} else {
					    	if(!(groupSpinner.getSelectedItem().toString().substring(0,1).equals(CustomDialog2Btn.i("")) ||
					    			selectedAct.substring(0,1).equals(EditTextState.i(""))) ||
					    			!(viewHolder.oper2View.getText().toString().trim().equals(CustomDialog2Btn.i("")) ||
					    			viewHolder.oper2View.getText().toString().trim().equals(EditTextState.i("")))) {
								viewHolder.amountBalView.setTextColor(Color.WHITE);
					    	} else {
								viewHolder.amountBalView.setTextColor(Color.RED);
					    	}
				    	}
			    	}
		    	}
	    	}       
	        
	        return convertView;
	     }		
	}

    /**
     * Looks up one account row by putting accountNo into the selection text and returns column 2
     * of the first row, or "" when nothing matches; the cursor is closed on both paths.
     */
    final String getAccountName(String accountNo) {
	    Cursor cursor = database.query(ShowFileInOtherApps.i(""),
	    		new String[] { DeCodeString.i(""), 
	    		ShowFileInOtherApps.i(""),
	    		DeCodeString.i("") }, 
		    		ShowFileInOtherApps.i("") 
		    		+ accountNo 
		    		+ DeCodeString.i("")
		    		, null, null, null, 
		    		ShowFileInOtherApps.i(""));
	    String result = "";
	    if (cursor.getCount() == 0) {
	    } else {
	    	cursor.moveToPosition(0);
	    	result = cursor.getString(2);
	    }
	    cursor.close();
	    return result;
	}	
    
    /**
     * Fills actNoSpinner from the account table; the first two characters of the group item,
     * trimmed, choose the filter, and a blank code or the helper's match value lists all accounts.
     */
    final void loadActNames() {
        try {
        	String sql = "";
        	Cursor cursor;
            String groupCode = groupSpinner.getSelectedItem().toString().substring(0,2).trim();
            if (groupCode.equals("") || groupCode.equals(DeCodeString.i(""))) {
        	    cursor = database.query(ShowFileInOtherApps.i(""),
        				new String[]{DeCodeString.i(""), 
        	        			ShowFileInOtherApps.i(""), 
        	        			DeCodeString.i(""), 
        	        			ShowFileInOtherApps.i(""), 
        	        			DeCodeString.i("")}
        	        		, null
        	        		, null
        	        		, null
        	        		, null, 
        	        		"");
            } else {
                // The group code is joined directly into the selection text rather than passed as
                // a bound argument.
                sql = ShowFileInOtherApps.i("") + groupCode + DeCodeString.i("");
        	    cursor = database.query(ShowFileInOtherApps.i(""),
        				new String[]{DeCodeString.i(""), 
        	        			ShowFileInOtherApps.i(""), 
        	        			DeCodeString.i(""), 
        	        			ShowFileInOtherApps.i(""), 
        	        			DeCodeString.i("")}
        	        		, sql
        	        		, null
        	        		, null
        	        		, null, 
        	        		"");
            }
            // One extra slot for the placeholder at index 0; three account rows give an array of
            // four, with row k at index k+1 built from columns 2 and 3 joined by a separator.
            int numAct = cursor.getCount() + 1; 
            actNames = new String[numAct];
            actNames[0] = ShowFileInOtherApps.i("");
            for(int i=1; i< numAct; i++) {
                cursor.moveToPosition(i-1);
                actNames[i] = cursor.getString(2) + DeCodeString.i("")+ cursor.getString(3);
            }
            cursor.close();
            ArrayAdapter<CharSequence> actNoAdapter = new MyArrayAdapter(this, android.R.layout.simple_spinner_item, actNames,"");
            actNoAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    		actNoSpinner.setAdapter(actNoAdapter);        	
        } catch (Exception e) {
        	Cursor cursor = database.query(ShowFileInOtherApps.i(""),
    				new String[]{DeCodeString.i(""), 
    	        			ShowFileInOtherApps.i(""), 
    	        			DeCodeString.i(""), 
    	        			ShowFileInOtherApps.i(""), 
    	        			DeCodeString.i("")}
    	        		, null
    	        		, null
    	        		, null
    	        		, null, 
    	        		"");
            int numAct = cursor.getCount() + 1;
            actNames = new String[numAct];
            actNames[0] = ShowFileInOtherApps.i("");
            for(int i=1; i< numAct; i++) {
                cursor.moveToPosition(i-1);
                actNames[i] = cursor.getString(2) + DeCodeString.i("")+ cursor.getString(3);
            }
            cursor.close();
            ArrayAdapter<CharSequence> actNoAdapter = new MyArrayAdapter(this, android.R.layout.simple_spinner_item, actNames, "");
            actNoAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    		actNoSpinner.setAdapter(actNoAdapter);
        }	    
		
	}
    
	private void handleMenuItem(String menuText) {
	}

	/**
	 * Always returns false, so no options item is handled here.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    item.getItemId();
		return false;
	}
	
	
	private void loadLabels() {
		
	}

    /**
     * Formats with the default locale's number format, so grouping and decimal marks follow the
     * device's locale.
     */
    private String formatMoney(double amount) {
    	return NumberFormat.getInstance().format(amount);
    }
    /**
     * A new DecimalFormat is built on every call with the pattern returned by DeCodeString.i.
     */
    private String formatDecimal(double amount) {
    	return (new DecimalFormat(DeCodeString.i(""))).format(amount);
    }
    /**
     * Opens the database for the trimmed year text on the button; on SQLException a dialog is
     * shown and the field keeps its previous value, which is null when called from reloadList.
     */
    private void openDatabase() {
 		AccountDbHelper myDbHelper;
 		myDbHelper = new AccountDbHelper(this);

 		try { 	
 		    String yearStr = ((Button)findViewById(R.id.BtnYear)).getText().toString().trim();
 			database = myDbHelper.openDataBase(yearStr);
		 	} catch (SQLException sqle){
		 		showOkDialog(ShowFileInOtherApps.i(""), DeCodeString.i(""));
		 	}
    }

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	    super.onConfigurationChanged(newConfig);
	}

	/**
	 * Passes idMain and detail to the two-button dialog joined into one parameter string, so the
	 * dialog's handler has to split them apart again.
	 */
	final void showDialog(String title, String message, String idMain, String detail) {
		new CustomDialog2Btn(this).showParam(title, message, ShowFileInOtherApps.i(""), idMain + DeCodeString.i("") + detail);
	}	    

	private void onSetupDone() {
	}
	
	/**
	 * Shows the average daily balance of the month taken from the start date for the selected
	 * account or group. It resets the day spinner to its blank entry and sets selectedAct to the
	 * first four characters of the account item. The selection depends on whether a month and a
	 * day are chosen, and on whether the placeholder account (position 0) is selected, which
	 * filters by the group's first character instead.
	 */
	final void showMonthAverage() {
	   	 int year = Integer.parseInt(((Button)findViewById(R.id.BtnYear)).getText().toString());
		 String yearStr = ((Button)findViewById(R.id.BtnYear)).getText().toString();
	   	 String startD = startDateField.getText().toString();
		 // The month is the second part of the start date split on the separator, so the shown
		 // date format must put the month there.
		 selectedMonth = splitByChar(startD, DeCodeString.i(""))[1];		 
		 Spinner daySpinner = (Spinner)findViewById(R.id.spDate);
		 daySpinner.setSelection(0);
	   	 selectedAct = actNoSpinner.getSelectedItem().toString().substring(0,4);
	   	 String strWhere;
		 if(!selectedMonth.equals(" ")) {
			 if(selectedDay.equals(" ")) {
				 strWhere = ShowFileInOtherApps.i("") + 
        	   		Integer.toString(year) + DeCodeString.i("") + selectedMonth + ShowFileInOtherApps.i("");
			 } else {
				 strWhere = DeCodeString.i("") + Integer.toString(year) + ShowFileInOtherApps.i("") + selectedMonth + DeCodeString.i("");
			 }
			 strWhere = actNoSpinner.getSelectedItemPosition()==0 ?
					 strWhere + ShowFileInOtherApps.i("") + groupSpinner.getSelectedItem().toString().substring(0,1) + 
	   				 DeCodeString.i("") :
	   				strWhere + ShowFileInOtherApps.i("") + selectedAct + DeCodeString.i("");		 
		 } else {
	   		strWhere = ShowFileInOtherApps.i("") + selectedAct + DeCodeString.i("");
		 } 
	     
		 Cursor cursor = database.query(ShowFileInOtherApps.i(""),
				new String[]{DeCodeString.i(""), 
	    			ShowFileInOtherApps.i(""),
	    			DeCodeString.i(""), 
	    			ShowFileInOtherApps.i(""), 
	    			DeCodeString.i(""),
	    			ShowFileInOtherApps.i(""),
	    			DeCodeString.i(""),
	    			ShowFileInOtherApps.i(""),
	    			DeCodeString.i(""),
	    			ShowFileInOtherApps.i(""),
	    			DeCodeString.i("")}
	    		,strWhere
	    		,null
	    		,null
	    		,null
	    		,ShowFileInOtherApps.i(""));

		 // With no matching rows no dialog is shown.
		 if(cursor.getCount()==0) { cursor.close(); return; }
		 
		 // The opening balance is summed up to the first day of the chosen month using the first
		 // row's id.
		 String yearStart = yearStr + DeCodeString.i("")+ selectedMonth + ShowFileInOtherApps.i("");
		 cursor.moveToPosition(0);
		 Double openingBalance = calcNetBalance(selectedAct, cursor.getString(0), yearStart);
 		 Double monthAverage = 0.0, dailyBalance = 0.0;
		 int numDays = 31;
		 // Four months get 30 days; the February branch applies the Gregorian rule: a year
		 // divisible by 4 but not by 100 gets 29, one divisible by 100 but not 400 gets 28, and
		 // one divisible by 400 gets 29.
		 if(selectedMonth.equals(DeCodeString.i("")) || selectedMonth.equals(ShowFileInOtherApps.i("")) 
		    		|| selectedMonth.equals(DeCodeString.i("")) || selectedMonth.equals(ShowFileInOtherApps.i(""))) {
			 numDays = 30;
		 } else if(selectedMonth.equals(DeCodeString.i(""))) {
	    		if ( ( ((year % 4 == 0) && !(year % 100 == 0))
	    	            || (year % 400 == 0) ) ) {
	    			numDays = 29;
	    	   } else {
	    		   numDays = 28;  
	    	   }  		 
		 }

		 dailyBalance = openingBalance;
		 int i = 0;
		 // Walks every calendar day with i pointing at the next unread row; each day's rows change
		 // dailyBalance, and the balance at the end of the day is added to the sum. With 30 days,
		 // an opening 100 and one +30 row on day 11, the sum is 10×100 + 20×130 = 3600 and the
		 // average is 120.
		 for(int day = 1; day <= numDays; day++) {
			 cursor.moveToPosition(i);
			 // The two characters at offsets 8 and 9 of the date column are read as the day of the
			 // month, so rows must come back in date order for this walk to match them.
			 int rowDay = Integer.parseInt(cursor.getString(2).substring(8, 10));
			 while(day == rowDay) {
				 String oper2 = cursor.getString(9);
				 double amount = Double.parseDouble(cursor.getString(10));
		   		 // Rows on day 1 are not applied, so day 1 counts at the opening balance.
		   		 if(day !=1) {
		   				if(oper2.equals(ShowFileInOtherApps.i(""))) {
		   					dailyBalance = dailyBalance + amount;
		   				} else {
		   					dailyBalance = dailyBalance - amount;
		   				}
		   			}
				 if(i< cursor.getCount()-1) {
					 i++;
			   		 cursor.moveToPosition(i);
			   		 rowDay = Integer.parseInt(cursor.getString(2).substring(8, 10));
				 } else {
					 // After the last row, 32 matches no day, so the inner loop stays idle for the
					 // rest of the month.
					 rowDay = 32;
				 }
			 }
			 monthAverage += dailyBalance;
		 }
		 cursor.close();
		 monthAverage = monthAverage/numDays;
		 String results = formatMoney(roundTwo(monthAverage));

		 showOkDialog(DeCodeString.i("") + selectedMonth, ShowFileInOtherApps.i("") + numDays 
    			+ DeCodeString.i("") + results + ShowFileInOtherApps.i(""));
	}

	/**
	 * Shows the average daily balance over the inclusive range in the two date fields, in the same
	 * way as showMonthAverage but walking real dates instead of day numbers.
	 */
	final void showRangeAverage() throws java.text.ParseException {
	   	 Integer.parseInt(((Button)findViewById(R.id.BtnYear)).getText().toString());
	   	 String startD = startDateField.getText().toString();
		 selectedMonth = splitByChar(startD, DeCodeString.i(""))[1];
		 Spinner daySpinner = (Spinner)findViewById(R.id.spDate);
		 daySpinner.setSelection(0);
	   	 selectedAct = actNoSpinner.getSelectedItem().toString().substring(0,4);
	   	 String strWhere;
		 if(!selectedMonth.equals(" ")) {
			// Both range ends are converted to database format and placed into the selection text.
			strWhere = ShowFileInOtherApps.i("") + 
    	   		DateFormat.forDb(startDateField.getText().toString(), dateFormat)
    	   		+ DeCodeString.i(""); 
			strWhere += ShowFileInOtherApps.i("") + 
					DateFormat.forDb(endDateField.getText().toString(), dateFormat)
					+ DeCodeString.i(""); 
			strWhere = actNoSpinner.getSelectedItemPosition() == 0 ?
					strWhere + ShowFileInOtherApps.i("") + groupSpinner.getSelectedItem().toString().substring(0,1) + 
	   				DeCodeString.i("") :
	   				strWhere + ShowFileInOtherApps.i("") + selectedAct + DeCodeString.i("");		 
		 } else {
	   		strWhere = ShowFileInOtherApps.i("") + selectedAct + DeCodeString.i("");
		 } 
	     
		 Cursor cursor = database.query(ShowFileInOtherApps.i(""),
				new String[]{DeCodeString.i(""), 
	    			ShowFileInOtherApps.i(""),
	    			DeCodeString.i(""), 
	    			ShowFileInOtherApps.i(""), 
	    			DeCodeString.i(""),
	    			ShowFileInOtherApps.i(""),
	    			DeCodeString.i(""),
	    			ShowFileInOtherApps.i(""),
	    			DeCodeString.i(""),
	    			ShowFileInOtherApps.i(""),
	    			DeCodeString.i("")}
	    		,strWhere
	    		,null
	    		,null
	    		,null
	    		,ShowFileInOtherApps.i(""));

		 if(cursor.getCount()==0) { cursor.close(); return; }
		 String dbStartDate = DateFormat.forDb(startDateField.getText().toString(), dateFormat);
		 cursor.moveToPosition(0);
		 // The opening balance is summed up to the range start.
		 Double openingBalance = calcNetBalance(selectedAct, cursor.getString(0), dbStartDate);
 		 Double monthAverage = 0.0, dailyBalance = 0.0;
		 float numDays = 0;
			SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
		    try {
		        Date startDate = formatter.parse(startDateField.getText().toString());
		        Date endDate = formatter.parse(endDateField.getText().toString());
		        // Whole days between the two parsed dates plus one, so the range is inclusive:
		        // equal dates give 1 and dates nine days apart give 10. If parsing fails, the
		        // trace is printed and numDays stays 0.
		        long diff = endDate.getTime() - startDate.getTime();
		        long differenceDates = diff / (24 * 60 * 60 * 1000);
		        numDays = differenceDates+1;
		    } catch (Exception e) {
		        e.printStackTrace();
		    }		

		 dailyBalance = openingBalance;
		 int i = 0;
	   	 // currentDate is kept as text in database format and compared for equality with the date
	   	 // column, so the formatter used to advance it must produce exactly the stored date text.
	   	 String currentDate = DateFormat.forDb(startDateField.getText().toString(), dateFormat);
		 for(int day = 0; day < numDays; day++) {
			 cursor.moveToPosition(i);
		     String rowDate = cursor.getString(2);
			 while(currentDate.equals(rowDate)) {
				 String oper2 = cursor.getString(9);
				 double amount = Double.parseDouble(cursor.getString(10));
		   		 // Rows dated on the start date are not applied, matching the day-1 rule of the
		   		 // monthly average.
		   		 if(!DateFormat.forDb(startDateField.getText().toString(), dateFormat).equals(rowDate)) {
		   				if(oper2.equals(DeCodeString.i(""))) {
		   					dailyBalance = dailyBalance + amount;
		   				} else {
		   					dailyBalance = dailyBalance - amount;
		   				}
		   			} 
				 if(i< cursor.getCount()-1) {
					 i++;
			   		 cursor.moveToPosition(i);
			   		 rowDate = cursor.getString(2);
				 } else {
					 // Once the rows run out, rowDate is replaced by this value so the while test
					 // is evaluated against it instead of a row date.
					 rowDate = ShowFileInOtherApps.i("");
				 }
			 }
			   		// Moves currentDate to the next calendar day by parsing it, adding one day and
			   		// formatting it again.
			   		Calendar c = Calendar.getInstance();
			   		SimpleDateFormat dbParser = new SimpleDateFormat(DeCodeString.i(""));
					c.setTime(dbParser.parse(currentDate));
					c.add(Calendar.DATE,1);
					Date nextDate = c.getTime();
			   		SimpleDateFormat dbFormatter = new SimpleDateFormat(ShowFileInOtherApps.i(""));
					currentDate = dbFormatter.format(nextDate);
			 monthAverage += dailyBalance;
		 }
		 cursor.close();
		 monthAverage = monthAverage/numDays;
		 String results = formatMoney(roundTwo(monthAverage));

		 showOkDialog(DeCodeString.i("") + startDateField.getText().toString() + 
    	   		ShowFileInOtherApps.i("") + endDateField.getText().toString()
    			, DeCodeString.i("")+ (int)numDays 
    			+ ShowFileInOtherApps.i("") + results + DeCodeString.i(""));		
	}

	/**
	 * Builds the list rows and, as a side effect, the PDF rows, the two totals and the
	 * account-name label. The selection uses the date range only when selectedMonth is not blank;
	 * the placeholder account (position 0) filters by group code, anything else by the
	 * four-character account number.
	 */
	private ArrayList<SearchResults> searchResults() {
        reportCursor = new MatrixCursor(new String[] {ShowFileInOtherApps.i(""), DeCodeString.i(""),
        		ShowFileInOtherApps.i(""), DeCodeString.i(""), ShowFileInOtherApps.i(""),
        		DeCodeString.i("")});
        
	 	Integer.parseInt(((Button)findViewById(R.id.BtnYear)).getText().toString());
	   	selectedAct = actNoSpinner.getSelectedItem().toString().substring(0,4);
	   	String strWhere;
		 if(!selectedMonth.trim().equals("")) {
			strWhere = ShowFileInOtherApps.i("") + 
    	   		DateFormat.forDb(startDateField.getText().toString(), dateFormat)
    	   		+ DeCodeString.i(""); 
			strWhere += DateFormat.forDb(endDateField.getText().toString(), dateFormat)
					+ ShowFileInOtherApps.i(""); 
			if(actNoSpinner.getSelectedItemPosition() == 0) {
				// The two-character group code is tried first; if the item is too short, substring
				// throws and the one-character code is used instead.
				try {
					strWhere += DeCodeString.i("") + groupSpinner.getSelectedItem().toString().substring(0,2).trim() + 
		   				ShowFileInOtherApps.i("");
				} catch (Exception e) {
					strWhere += DeCodeString.i("") + groupSpinner.getSelectedItem().toString().substring(0,1).trim() + 
			   				ShowFileInOtherApps.i("");
				}
			} else {
				strWhere += DeCodeString.i("") + selectedAct + ShowFileInOtherApps.i(""); 
			}
		 } else {
			 // When the four characters taken from the selected account item are blank, the group
			 // code is used as the filter.
			 if(selectedAct.trim().equals("")) {
				 try {
					strWhere = DeCodeString.i("") + groupSpinner.getSelectedItem().toString().substring(0,2).trim() + 
					   				ShowFileInOtherApps.i("");
				 } catch (Exception e) {
					strWhere = DeCodeString.i("") + groupSpinner.getSelectedItem().toString().substring(0,1).trim() + 
					   				ShowFileInOtherApps.i("");
				 }
			 } else {
				 strWhere = DeCodeString.i("") + selectedAct + ShowFileInOtherApps.i("");
			 }
		 }
	     
		 // The previous detail cursor is closed before the field is reassigned; on the first call
		 // this is the placeholder opened in onCreate.
		 detailCursor.close();
		 detailCursor = database.query(DeCodeString.i(""),
				new String[]{ShowFileInOtherApps.i(""), 
	    			DeCodeString.i(""), 
	    			ShowFileInOtherApps.i(""), 
	    			DeCodeString.i(""), 
	    			ShowFileInOtherApps.i(""),
	    			DeCodeString.i(""),
	    			ShowFileInOtherApps.i(""),
	    			DeCodeString.i(""),
	    			ShowFileInOtherApps.i(""),
	    			DeCodeString.i(""),
	    			ShowFileInOtherApps.i("")}
	    		,strWhere
	    		,null
	    		,null
	    		,null
	    		,DeCodeString.i(""));
	        
				// Totals and counts start from zero on every reload; rows whose column 9 matches
				// neither value are counted in neither.
				totalDebit = 0.0;
				totalCredit = 0.0;
				int numDebit = 0, numCredit = 0;
		        String sOper = "";
		        int i;
				
		        for (i=0;i< detailCursor.getCount();i++) {
		        	detailCursor.moveToPosition(i);
		        	sOper = detailCursor.getString(9);
		        	if(sOper.equals(ShowFileInOtherApps.i(""))) {
		        		totalDebit += detailCursor.getDouble(10);
		        		numDebit += 1;
		        	} else if(sOper.equals(DeCodeString.i(""))) {
		        		totalCredit += detailCursor.getDouble(10);
		        		numCredit += 1;
		        	}
		        }
		       
			       // Queried again with the same selection and its own ordering argument;
			       // buildBalanceCursor walks this second cursor.
			       detailCursor.close();
			       
			       detailCursor = database.query(ShowFileInOtherApps.i(""),
						    new String[]{DeCodeString.i(""), 
					    			ShowFileInOtherApps.i(""), 
					    			DeCodeString.i(""), 
					    			ShowFileInOtherApps.i(""), 
					    			DeCodeString.i(""),
					    			ShowFileInOtherApps.i(""),
					    			DeCodeString.i(""),
					    			ShowFileInOtherApps.i(""),
					    			DeCodeString.i(""),
					    			ShowFileInOtherApps.i(""),
					    			DeCodeString.i("")}
					    		,strWhere
					    		,null
					    		,null
					    		,null
					    		,ShowFileInOtherApps.i(""));		       	
		       
		       detailCursor.moveToPosition(0);

		       
		       // The account name is looked up first; when the placeholder account is selected,
		       // one of the group labels replaces it according to the group's first character, and
		       // if no branch matches the looked-up name stays.
		       String accountName = getAccountName(selectedAct);
		       
		       if(actNoSpinner.getSelectedItemPosition() == 0) {
		    	   if(groupSpinner.getSelectedItem().toString().substring(0,1).equals(DeCodeString.i(""))) 	accountName = ShowFileInOtherApps.i(""); 
			       else if (groupSpinner.getSelectedItem().toString().substring(0,1).equals(DeCodeString.i(""))) accountName = ShowFileInOtherApps.i("");
			       else if (groupSpinner.getSelectedItem().toString().substring(0,1).equals(DeCodeString.i(""))) accountName = ShowFileInOtherApps.i("");
			       else if (groupSpinner.getSelectedItem().toString().substring(0,1).equals(DeCodeString.i(""))) accountName = ShowFileInOtherApps.i("");
			       else if (groupSpinner.getSelectedItem().toString().substring(0,1).equals(DeCodeString.i(""))) accountName = ShowFileInOtherApps.i("");
		    	   
		       }
		       
			   Button accountNameLb = (Button) findViewById(R.id.BtnActNameLb);
			   accountNameLb.setText(DeCodeString.i("") + accountName);

		           
		       // Must run after the detail cursor is queried again, since it walks that cursor.
		       balanceCursor = buildBalanceCursor();

		       Button totalDebitLb = (Button) findViewById(R.id.BtnTotalDr);
			   // Each total label shows the formatted sum followed by its row count.
			   totalDebitLb.setText(ShowFileInOtherApps.i("") + formatDecimal(totalDebit) + DeCodeString.i("") + 
					   Integer.toString(numDebit) + ShowFileInOtherApps.i(""));
			   totalDebitLb.setTypeface(normalFont);
			   totalDebitLb.setGravity(Gravity.LEFT);
			   totalDebitLb.setTextColor(Color.GREEN);
		       Button totalCreditLb = (Button) findViewById(R.id.BtnTotalCr);
			   totalCreditLb.setText(DeCodeString.i("") + formatDecimal(totalCredit) + ShowFileInOtherApps.i("") + 
					   Integer.toString(numCredit) + DeCodeString.i(""));
			   totalCreditLb.setTypeface(normalFont);
			   totalCreditLb.setGravity(Gravity.RIGHT);
			   totalCreditLb.setTextColor(Color.GREEN);
		       
		       
		       ArrayList<SearchResults> results = new ArrayList<SearchResults>();

		   		// Copies balanceCursor columns into rows: 1 idMain, 7 detail, 2 date, 5 oper, 6
		   		// amount, 8 oper2 and 9 balance, each trimmed with a suffix added.
		   		for(i = 0; i < balanceCursor.getCount() ;i++) {
		   			balanceCursor.moveToPosition(i);
		   			SearchResults sr = new SearchResults();
		   			sr.setIdMain(balanceCursor.getString(1).trim() + ShowFileInOtherApps.i(""));
		   			sr.setDetail(balanceCursor.getString(7).trim() + DeCodeString.i(""));
		   			sr.setDate(balanceCursor.getString(2).trim() + ShowFileInOtherApps.i(""));	
		   			sr.setOper(balanceCursor.getString(5).trim() + DeCodeString.i(""));
		   			sr.setAmount(balanceCursor.getString(6).trim() + ShowFileInOtherApps.i(""));
		   			sr.setOper2(balanceCursor.getString(8).trim() + DeCodeString.i(""));
		   			sr.setAmountBal(balanceCursor.getString(9).trim() + ShowFileInOtherApps.i(""));

		   			results.add(sr);
		   		}
		   		
		   		// A second pass fills reportCursor for the PDF; the balance gets a prefix chosen
		   		// from the account group's first character and the balance side in column 8.
		   		for(i = 0; i < balanceCursor.getCount(); i++) {
		   			String sAmt = "";
		   			balanceCursor.moveToPosition(i);
			   		try {
			   			String accountGroup = balanceCursor.getString(3).substring(0,1);
			    		String balanceOper = balanceCursor.getString(8);
			    		if((accountGroup.equals(DeCodeString.i("")) || accountGroup.equals(ShowFileInOtherApps.i(""))) && 
			    				balanceOper.equals(DeCodeString.i(""))) {
			    			sAmt = ShowFileInOtherApps.i("") + balanceCursor.getString(9);
			    		} else if ((accountGroup.equals(DeCodeString.i("")) || accountGroup.equals(ShowFileInOtherApps.i("")) || accountGroup.equals(DeCodeString.i("") )) && 
				    				balanceOper.equals(ShowFileInOtherApps.i(""))) {
			    			sAmt = DeCodeString.i("") + balanceCursor.getString(9);
			    		} else {
			    			sAmt = balanceCursor.getString(9);
			    		}
			   		} catch (Exception e) {
			   			sAmt="";
			   		}
			    	reportCursor.addRow(new String[]{balanceCursor.getString(2), balanceCursor
			    			.getString(7), balanceCursor.getString(5), 
			    			balanceCursor.getString(6), sAmt, ShowFileInOtherApps.i("")});	   		
			   	}
			return results;			
	}

	/**
	 * Builds a ten-column running-balance table from detailCursor: each row adds the account name,
	 * the entry detail, the formatted amount, a side value chosen by the sign of the balance and
	 * the absolute balance.
	 */
	private MatrixCursor buildBalanceCursor() {
		String oper2Chk = "";
	    int numRows = detailCursor.getCount();
	    MatrixCursor detailBalance = new MatrixCursor(new String[]{DeCodeString.i(""), 
	    		ShowFileInOtherApps.i(""), 
	    		DeCodeString.i(""), 
	    		ShowFileInOtherApps.i(""), 
	    		DeCodeString.i(""),
	    		ShowFileInOtherApps.i(""),
	    		DeCodeString.i(""),
	    		"",
	    		ShowFileInOtherApps.i(""),
	    		DeCodeString.i("")});
		Double amountBal = 0.0;

		String rowId;
    	String idMain;

		// Closes the previous lookup cursor; inside the loop a new one is opened and closed for
		// every row.
		rowCursor.close();
		for (int i = 0; i < numRows; i++) {
			detailCursor.moveToPosition(i);
			rowId = detailCursor.getString(0);
			idMain = detailCursor.getString(1);

			String date = DateFormat.forShow(
					detailCursor.getString(2), dateFormat);

			String accountNo = detailCursor.getString(3);
			String accountName = getAccountName(accountNo);
			String oper2 = detailCursor.getString(9);
			String strAmount = formatDecimal(detailCursor.getDouble(10));
			// calcBalanceBefore sums up to and including the row whose id matches, so the seed
			// already contains the first row's amount, which is why the adjustment below skips i
			// == 0.
			if (i == 0) {
				amountBal = calcBalanceBefore(accountNo, rowId, detailCursor.getString(2));
			}

			// Fetches the entry header for idMain; every idMain must match at least one row,
			// because getString on an empty cursor throws.
			rowCursor = database.query(ShowFileInOtherApps.i(""),
					new String[]{DeCodeString.i("")
							, ShowFileInOtherApps.i("")
							, ""}
							, DeCodeString.i("")
							+ idMain + ShowFileInOtherApps.i("")
							, null
							, null
							, null
							, DeCodeString.i(""));
			   rowCursor.moveToPosition(0);
			   String detail = rowCursor.getString(2);

			
			// Later rows move the balance up or down by oper2; a value matching neither leaves it
			// unchanged. A seed of 500 followed by a 700 subtraction gives -200, stored as the
			// negative-side value with 200 as the amount.
			if (i != 0) {
                oper2Chk = detailCursor.getString(9);
                double amount = detailCursor.getDouble(10);
				if(oper2Chk.equals(ShowFileInOtherApps.i(""))) {
					amountBal = amountBal + amount;
				} else if (oper2Chk.equals(DeCodeString.i(""))) {
					amountBal = amountBal - amount;
				}
			} 
			detailBalance.addRow(new String[] { rowId, idMain, 
					date, accountNo, accountName, oper2, strAmount, detail,
					amountBal >= 0.0 ? ShowFileInOtherApps.i("") : DeCodeString.i("")
					, formatDecimal(Math.abs(amountBal))});

			rowCursor.close();
		}
		return detailBalance;
	}
	    
	/**
	 * Writes sBody to a file in a folder under external storage, replacing any earlier content;
	 * the folder must already exist, because FileWriter does not create parent directories.
	 */
	public void generateTextFileOnSD(String sFileName, String sBody) {
	    try {
	        File root = new File(Environment.getExternalStorageDirectory(), DeCodeString.i(""));

	        File file = new File(root, sFileName);
	        FileWriter writer = new FileWriter(file); 
	        writer.append(sBody);

	        writer.flush();
	        writer.close();
	    } catch (IOException e) {
	        e.printStackTrace();
	    }
	}

	/**
	 * Exports the rows last stored in reportCursor, so searchResults must have run first. The
	 * widths are relative, so the detail column gets 3.5 of 9 units, about 39% of the table width.
	 */
	public void createPdf() {
		String path = Environment.getExternalStorageDirectory().toString() + DeCodeString.i("");
		String fileName = ShowFileInOtherApps.i("");
		pdfCreator.createFile(path, fileName);
		pdfCreator.addParagraph(DeCodeString.i("")
				+ actNoSpinner.getSelectedItem().toString().replace(ShowFileInOtherApps.i(""), " "),
				DeCodeString.i(""), ShowFileInOtherApps.i(""), true);
		pdfCreator.addTable(new float[] { 1.5f, 3.5f, 1f, 1.5f, 1.5f},
				new String[]{DeCodeString.i(""),
						ShowFileInOtherApps.i(""),
						DeCodeString.i(""),
						ShowFileInOtherApps.i(""),
						DeCodeString.i("")},
				new String[]{ShowFileInOtherApps.i(""), DeCodeString.i(""), ShowFileInOtherApps.i(""),
						DeCodeString.i(""), ShowFileInOtherApps.i("")}, reportCursor, false, false);
		// The document is closed before it is shown, so the viewer receives a finished file.
		pdfCreator.closeDoc();
		pdfCreator.showPdfFile();
	}

	/**
	 * Returns the file's lines framed by two extra entries: three lines give an array of five,
	 * with the lines at 1 to 3 and fixed entries at 0 and 4. Blank lines get a suffix added. If
	 * the file is missing, the count is 0 and the catch fills both slots of a two-entry array.
	 */
	private String[] readLinesFromSd(String fileName) {
	    String[] dataLines = new String[countLinesOnSd(fileName)+2];
	    File file = new File(Environment.getExternalStorageDirectory() 
	    		+ ShowFileInOtherApps.i("") + fileName);
	    BufferedReader br;
        int counter = 0;
	    try {
	        String line;
	        br = new BufferedReader(new FileReader(file));
			dataLines[0] = DeCodeString.i("");
	        counter = 1;
	        while ((line = br.readLine()) != null) {
	        	if(line.trim().equals("")) {
		        	dataLines[counter] =  line.trim() + ShowFileInOtherApps.i("");
	        	} else {
		        	dataLines[counter] =  line.trim();
	        	}
	            counter++;
	        }
	        
			dataLines[counter] = DeCodeString.i("");
	        br.close();
	    }
	    catch (IOException e) {
	    	dataLines[0] = DeCodeString.i("");
	    	dataLines[dataLines.length - 1] = DeCodeString.i("");
	    }
	    return dataLines;
	}

	/**
	 * Returns the first sum minus the second over the rows matching the account, or the group's
	 * first character for the placeholder account, together with the date condition. Each amount
	 * is rounded to two places before it is added, and an empty result returns 0.0.
	 */
	private double calcNetBalance(String chkActNo, String id, String chkDate) {
		double amount = 0.0;
		
		String strWhere = actNoSpinner.getSelectedItemPosition() == 0 ?
				ShowFileInOtherApps.i("") + groupSpinner.getSelectedItem().toString().substring(0,1) + 
		   				DeCodeString.i("") + chkDate + ShowFileInOtherApps.i("") :
		   			DeCodeString.i("") + chkActNo +
					ShowFileInOtherApps.i("") + chkDate + DeCodeString.i("");

		// The activity stops managing tempCursor before closing it, and the new cursor is managed
		// instead, so the activity closes it later.
		stopManagingCursor(tempCursor);
		tempCursor.close();

		Cursor cursor = database.query(ShowFileInOtherApps.i(""),
						new String[]{DeCodeString.i(""), 
			    			ShowFileInOtherApps.i(""),
			    			DeCodeString.i(""), 
			    			ShowFileInOtherApps.i(""), 
			    			DeCodeString.i(""),
			    			ShowFileInOtherApps.i(""),
			    			DeCodeString.i(""),
			    			ShowFileInOtherApps.i(""),
			    			DeCodeString.i(""),
			    			ShowFileInOtherApps.i(""),
			    			DeCodeString.i("")}
			    		,strWhere
			    		,null
			    		,null
			    		,null
			    		,ShowFileInOtherApps.i(""));
		   int numRows = cursor.getCount();
		   String oper;
		   cursor.moveToPosition(0);
			startManagingCursor(cursor);
		   Double debitAmt = 0.0;
		   Double creditAmt = 0.0;
		   int j = 0;
		   while (j < numRows) {
		   		oper = cursor.getString(9);
		   		cursor.getLong(0);
		   		if(oper.equals(DeCodeString.i(""))) {
			   		amount = roundTwo(cursor.getDouble(10));
			   		debitAmt += amount;
		   		} else if (oper.equals(ShowFileInOtherApps.i(""))) {
			   		amount = roundTwo(cursor.getDouble(10));
			   		creditAmt += amount;
		   		}
		   		// The parsed value is discarded, but a non-numeric id still throws
		   		// NumberFormatException here.
		   		Long.parseLong(id);

		   		j = j+1;
		   		if(j != numRows) {
			   		cursor.moveToPosition(j);
			   		cursor.getString(3);
			   		oper = cursor.getString(9);
		   		} else {
		   			oper = DeCodeString.i("");
		   		}
		   }
		   
			return debitAmt - creditAmt;
	}

	/**
	 * Every OK dialog gets this activity and titleText along with the given title and message.
	 */
	private void showOkDialog(String title, String message)	{
		MessageBox alert = new MessageBox(this);
		alert.Ok(CurrentList2.this, titleText, title, message);
	}

	private void showShortMessage(String message) {
		MessageBox alert = new MessageBox(this);
	 	alert.Short(message);		
	}
	private void showLongMessage(String message) {
		MessageBox alert = new MessageBox(this);
	 	alert.Long(message);		
	}
	/**
	 * Package-level entry points for the listener classes; showFreqWords only reloads the account
	 * list.
	 */
	void showMessage(String message) { showLongMessage(message); }
	final void showFreqWords() { loadActNames(); }
	
	/**
	 * Counts the lines readLinesFromSd will store, so it can size its array; any IOException,
	 * including a missing file, gives 0.
	 */
	private int countLinesOnSd(String fileName) {
	    File file = new File(Environment.getExternalStorageDirectory()
	    		+ ShowFileInOtherApps.i("") + fileName);
	    int counter = 0;
	    try {
	        BufferedReader br;
	        br = new BufferedReader(new FileReader(file));
	        counter = 0;
	        while (br.readLine() != null) {
	        	counter++;
	        }
	        br.close();
	    }
	    catch (IOException e) {
	    	
	    }

	    return counter;
	}

    /**
     * Fonts are shared through the application object, so every screen uses the same Typeface
     * instances.
     */
    private void loadFonts() {
    	normalFont = ((MyPocketAct)getApplication()).getFontNormal();
    	boldFont = ((MyPocketAct)getApplication()).getFontBold();
    	thaiFont = ((MyPocketAct)getApplication()).getThaiFont1();
     }    
	
	/**
	 * Always ends by setting white text, so any other colour must be applied after this call.
	 */
	private void applyTextStyle(TextView view, int size ) {
	    SetFont setFont = new SetFont(this);
    	setFont.Size(view, size, titleText);
    	view.setTextColor(Color.WHITE);
	}
	
	/**
	 * Splits text on a one-character separator into at most eight parts; the eighth separator
	 * stops the split, and parts never reached stay null, so "ab-cd-ef" on "-" gives "ab", "cd",
	 * "ef" and then nulls.
	 */
	private String[] splitByChar(String pDate, String pChar) {
		  StringBuilder data = new StringBuilder(pDate);
	      String[] subData = new String[8];
	      subData[0] = "";
	      int part = 0;
	      int cLen = data.length();
	      for(int i=0;i<cLen;i++) {
	        if(data.substring(i, i+1).equals(pChar)) {
	           part += 1;
	           if(part>7) return subData;
	           subData[part] = "";
	        } else { 
	           subData[part] = subData[part] + data.substring(i, i+1);
	        }
	      }
	      return subData;
	}

    /**
     * Reads a string from a private preferences file and returns "" when the key is absent.
     */
    private String getPref(String key) {
    	SharedPreferences sp = this.getSharedPreferences(DeCodeString.i(""), Context.MODE_PRIVATE);
    	return sp.getString(key, "");
    }
    
	/**
	 * Rounds half up toward positive infinity at two places: 1.234 gives 1.23, and -0.125 gives
	 * -12.5 after scaling, which Math.round turns into -12, so the result is -0.12.
	 */
	private double roundTwo(double d) {
    	return (double)Math.round(d * 100) / 100;
    }
	  
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {			
	 	super.onActivityResult(requestCode, resultCode, data);
        // Code 1 is the detail screen started by showActList; any OK result reloads the list.
        if(resultCode == Activity.RESULT_OK && requestCode == 1){
   			reloadList();
   		} 
	        
		if(resultCode == Activity.RESULT_OK && requestCode == 8){
        	// Code 8 returns a picked start date, which is raised to the first day of the working
        	// year if earlier. Calendar resolves the day, month and year fields together on
        	// getTime, so their order does not matter. firstDate keeps the current time of day, so
        	// a picked first day, parsed at midnight, also counts as earlier and is rewritten to
        	// the same day.
        	Calendar c = Calendar.getInstance();
        	c.set(Calendar.DATE, 1);
        	c.set(Calendar.MONTH, Calendar.JANUARY);
        	c.set(Calendar.YEAR, Integer.parseInt(yearButton.getText().toString()));
        	SimpleDateFormat sdf = new SimpleDateFormat(ShowFileInOtherApps.i(""));
        	Date firstDate = c.getTime();
        	Date pickedDate = null;
        	try {
				pickedDate =  sdf.parse(DateFormat.forDb(data.getStringExtra(DeCodeString.i("")), dateFormat));
			} catch (ParseException | java.text.ParseException e) {
				e.printStackTrace();
			}			
            String returnDate = data.getStringExtra(ShowFileInOtherApps.i(""));    	        
			if(pickedDate.before(firstDate)) {
				returnDate = DateFormat.forShow(sdf.format(firstDate), dateFormat);
        	}
        	startDateField.setText(returnDate);	        	
        	startDateField.requestFocus();			
		}
	        
		if(resultCode == Activity.RESULT_OK && requestCode == 9){
        	// Code 9 returns a picked end date, which is lowered to the last day of the working
        	// year if later; because lastDate keeps the current time, a picked last day parsed at
        	// midnight is not after it and is kept.
        	Calendar c = Calendar.getInstance();
        	c.set(Calendar.DATE, 31);
        	c.set(Calendar.MONTH, Calendar.DECEMBER);
        	c.set(Calendar.YEAR, Integer.parseInt(yearButton.getText().toString()));
        	SimpleDateFormat sdf = new SimpleDateFormat(DeCodeString.i(""));
        	Date lastDate = c.getTime();
        	Date pickedDate = null;
			try {
				pickedDate = sdf.parse(DateFormat.forDb(data.getStringExtra(ShowFileInOtherApps.i("")), dateFormat));
			} catch (ParseException | java.text.ParseException e) {
				e.printStackTrace();
			}			
            String returnDate = data.getStringExtra(DeCodeString.i(""));
        	if(pickedDate.after(lastDate)) {
        		returnDate = DateFormat.forShow(sdf.format(lastDate), dateFormat);
        	}
        	endDateField.setText(returnDate);	        	
        	endDateField.requestFocus();
        }
	}

    	@Override
    	public boolean onKeyDown(int keyCode, KeyEvent event) {
    		// Back is consumed and routed through returnResult, so the caller always gets
    		// RESULT_OK.
    		if(keyCode == KeyEvent.KEYCODE_BACK) {
		      	returnResult();
	     		return(true);
        	}
    		return super.onKeyDown(keyCode, event);
    	}

        /**
         * Sums the matching rows up to and including the row with this id, or all of them if none
         * matches, and shows the size of the net as a positive amount, with the message chosen by
         * its sign.
         */
        final void showDifference(String chkActNo, String id, String chkDate) {
        	double debitAmt = 0.0, creditAmt = 0.0;
        	String oper = "";
			   double amount = 0.0;
			   long rowId = 0;
			   
				String strWhere = actNoSpinner.getSelectedItemPosition() == 0 ?
				ShowFileInOtherApps.i("") + groupSpinner.getSelectedItem().toString().substring(0,1) + 
				   				DeCodeString.i("") + chkDate + ShowFileInOtherApps.i("") :
				   			DeCodeString.i("") + chkActNo +
						ShowFileInOtherApps.i("") + chkDate + DeCodeString.i("");

				stopManagingCursor(tempCursor);
				tempCursor.close();

				// Unlike calcNetBalance, the result replaces the tempCursor field, and the
				// activity manages it.
				tempCursor = database.query(ShowFileInOtherApps.i(""),
							new String[]{DeCodeString.i(""), 
				    			ShowFileInOtherApps.i(""),
				    			DeCodeString.i(""), 
				    			ShowFileInOtherApps.i(""), 
				    			DeCodeString.i(""),
				    			ShowFileInOtherApps.i(""),
				    			DeCodeString.i(""),
				    			ShowFileInOtherApps.i(""),
				    			DeCodeString.i(""),
				    			ShowFileInOtherApps.i(""),
				    			DeCodeString.i("")}
				    		,strWhere
				    		,null
				    		,null
				    		,null
				    		,ShowFileInOtherApps.i(""));				

				  int numRows = tempCursor.getCount();
				  tempCursor.moveToPosition(0);
				  startManagingCursor(tempCursor);
			   
			   int j = 0;
			   while (j < numRows) {
			   		oper = tempCursor.getString(9);
			   		rowId = tempCursor.getLong(0);
			   		if(oper.equals(DeCodeString.i(""))) {
				   		amount = roundTwo(tempCursor.getDouble(10));
				   		debitAmt += amount;
			   		} else if (oper.equals(ShowFileInOtherApps.i(""))) {
				   		amount = roundTwo(tempCursor.getDouble(10));
				   		creditAmt += amount;
			   		}
			   		if(rowId == Long.parseLong(id))	break;
			   			
			   		j = j+1;
			   		if(j != numRows) {
				   		tempCursor.moveToPosition(j);
				   		tempCursor.getString(3);
				   		oper = tempCursor.getString(9);
			   		} else {
			   			oper = DeCodeString.i("");
			   		}
			   }
		   
        	if((debitAmt - creditAmt) < 0) {
	   			Double netBalance = (debitAmt - creditAmt) * -1;
	   			String results = formatMoney(netBalance);
	   			showOkDialog(ShowFileInOtherApps.i(""), DeCodeString.i("") + results);
	   		} else {
	   			Double netBalance = debitAmt - creditAmt;
	   			String results = formatMoney(netBalance);
	   			showOkDialog(ShowFileInOtherApps.i(""), DeCodeString.i("") + results);
	   		}        	
       }

    /**
     * Returns the net of the matching rows up to and including the row whose id equals id, or of
     * all rows when none matches; buildBalanceCursor uses it to seed the running balance. The
     * result replaces the tempCursor field, and the activity manages it.
     */
    private double calcBalanceBefore(String chkActNo, String id, String chkDate) {
		double amount = 0.0;
		double debitAmt = 0.0, creditAmt = 0.0;
		String strWhere = actNoSpinner.getSelectedItemPosition() == 0 ?
			DeCodeString.i("") + groupSpinner.getSelectedItem().toString().substring(0,1) + 
			   				ShowFileInOtherApps.i("") + chkDate + DeCodeString.i("") :
			   			ShowFileInOtherApps.i("") + chkActNo +
					DeCodeString.i("") + chkDate + ShowFileInOtherApps.i("");

			tempCursor = database.query(DeCodeString.i(""),
						new String[]{ShowFileInOtherApps.i(""), 
			    			DeCodeString.i(""),
			    			ShowFileInOtherApps.i(""), 
			    			DeCodeString.i(""), 
			    			ShowFileInOtherApps.i(""),
			    			DeCodeString.i(""),
			    			ShowFileInOtherApps.i(""),
			    			DeCodeString.i(""),
			    			ShowFileInOtherApps.i(""),
			    			DeCodeString.i(""),
			    			ShowFileInOtherApps.i("")}
			    		,strWhere
			    		,null
			    		,null
			    		,null
			    		,DeCodeString.i(""));		
		   int numRows = tempCursor.getCount();
		   tempCursor.moveToPosition(0);
			startManagingCursor(tempCursor);
	
		   String oper;
		   long rowId = 0;

		   Double bookValueBefore = 0.0;
		   int j = 0;
		   while (j < numRows) {
		   		oper = tempCursor.getString(9);
		   		rowId = tempCursor.getLong(0);
		   		if(oper.equals(ShowFileInOtherApps.i(""))) {
			   		amount = roundTwo(tempCursor.getDouble(10));
			   		debitAmt += amount;
		   		} else if (oper.equals(DeCodeString.i(""))) {
			   		amount = roundTwo(tempCursor.getDouble(10));
			   		creditAmt += amount;
		   		}
		   		// The break comes after the row's amount is added, so the matching row is included
		   		// in the sum.
		   		if(rowId == Long.parseLong(id))	break;
		   			
		   		j = j+1;
		   		if(j != numRows) {
			   		tempCursor.moveToPosition(j);
			   		tempCursor.getString(3);
			   		oper = tempCursor.getString(9);
		   		} else {
		   			oper = ShowFileInOtherApps.i("");
		   		}
		   }

		 bookValueBefore = debitAmt - creditAmt;
		 return (bookValueBefore);
		 
	}
    
	/**
	 * Builds a five-column PDF of balanceCursor directly with iText and writes it to pdfFile; both
	 * fonts are size 16 and embedded.
	 */
	private void createPdfReport() {

		// Create document 
		Document document = new Document();
		Font smallFont = FontFactory.getFont(ShowFileInOtherApps.i(""), DeCodeString.i(""),
				true, 16);
		Font headerFont = FontFactory.getFont(ShowFileInOtherApps.i(""), DeCodeString.i(""),
				true, 16);
		
		Paragraph paragraph = new Paragraph("", headerFont); //Title
		paragraph.setAlignment(Element.ALIGN_CENTER);
		String title = ShowFileInOtherApps.i("") + actNoSpinner.getSelectedItem().toString().replace(DeCodeString.i(""), " ");
		paragraph.add(new Chunk(title, headerFont));
		paragraph.add(ShowFileInOtherApps.i(""));
		
	    // Columns widths
		float[] columnsWidths = new float[] { 1.5f, 3.5f, 1f, 1.5f, 1.5f};
	    // Create a PdfTable and set its relative width
	    PdfPTable table = new PdfPTable(columnsWidths);

	    // iText copies the default cell's settings into each cell added from a Phrase, so setting
	    // its alignment just before each addCell aligns that cell.
	    PdfPCell defaultCell = table.getDefaultCell();
	    defaultCell.setHorizontalAlignment(Element.ALIGN_CENTER);
	    Phrase dateHeader = new Phrase();
	    dateHeader.add(new Chunk(DeCodeString.i(""),headerFont));
	    table.addCell(dateHeader);

	    Phrase detailHeader = new Phrase();
	    detailHeader.add(new Chunk(ShowFileInOtherApps.i(""),headerFont));
	    table.addCell(detailHeader);

	    Phrase operHeader = new Phrase();
	    operHeader.add(new Chunk(DeCodeString.i(""),headerFont));
	    table.addCell(operHeader);

	    Phrase amountHeader = new Phrase();
	    amountHeader.add(new Chunk(ShowFileInOtherApps.i(""),headerFont));
	    table.addCell(amountHeader);

	    Phrase balanceHeader = new Phrase();
	    balanceHeader.add(new Chunk(DeCodeString.i(""),headerFont));
	    table.addCell(balanceHeader);

	    // The first row repeats as a header on each page and gets a gray background.
	    table.setHeaderRows(1);

	    PdfPCell[] cells = table.getRow(0).getCells(); 
	    for (int j=0;j<cells.length;j++){
	        cells[j].setBackgroundColor(BaseColor.GRAY);
	    }  	    
	    
		for( int i = 0; i < balanceCursor.getCount() ;i++) {
		    
			// At step i the table holds the header and i finished rows, so getRow(i) is the latest
			// finished row, the header when i is 0, and the padding below goes on that row's
			// second cell.
			PdfPCell[] row = table.getRow(i).getCells();
			
			balanceCursor.moveToPosition(i);
			
		    Phrase datePhrase = new Phrase();
		    datePhrase.add(new Chunk(" " + balanceCursor.getString(2), smallFont));
		    defaultCell.setHorizontalAlignment(Element.ALIGN_CENTER);
		    table.addCell(datePhrase);
		    
		    Phrase detailPhrase = new Phrase();
		    detailPhrase.add(new Chunk(balanceCursor.getString(7), smallFont));
		    defaultCell.setHorizontalAlignment(Element.ALIGN_LEFT);		    
		    row[1].setPaddingLeft(3f);
		    table.addCell(detailPhrase);
		    
		    Phrase operPhrase = new Phrase();
		    operPhrase.add(new Chunk(" " + balanceCursor.getString(5), smallFont));
		    defaultCell.setHorizontalAlignment(Element.ALIGN_CENTER); 
		    table.addCell(operPhrase);

		    Phrase amountPhrase = new Phrase();
		    // The amount text is display formatted; the value is removed before parsing, and the
		    // number is then formatted again for the PDF.
		    double dAmount = Double.parseDouble(balanceCursor.getString(6).replace(ShowFileInOtherApps.i(""), ""));
		    amountPhrase.add(new Chunk(formatDecimal(dAmount), smallFont));
		    defaultCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
		    table.addCell(amountPhrase);

		    String accountGroup = balanceCursor.getString(3).substring(0,1);
		    String balanceOper = balanceCursor.getString(8);
		    Phrase balancePhrase = new Phrase();  
		    
		    // The balance prefix depends on the account group's first character and the trimmed
		    // balance side, as in the reportCursor pass of searchResults.
		    if(((accountGroup.equals(DeCodeString.i("")) || accountGroup.equals(ShowFileInOtherApps.i("")) ) && 
		    		balanceOper.trim().equals(DeCodeString.i(""))))		    	
		    	balancePhrase.add(new Chunk(DeCodeString.i("")
		    			+ formatDecimal(Double.parseDouble( balanceCursor.getString(9)) ) + " "
		    			, smallFont));
		    else if (((accountGroup.equals(ShowFileInOtherApps.i("")) || accountGroup.equals(DeCodeString.i("") )) && 
    				balanceOper.trim().equals(ShowFileInOtherApps.i(""))))		    	
		    	balancePhrase.add(new Chunk(DeCodeString.i("")
		    			+ formatDecimal(Double.parseDouble( balanceCursor.getString(9)) ) + " "
		    			, smallFont));	
		    else {
		    	balancePhrase.add(new Chunk( formatDecimal(Double.parseDouble( balanceCursor.getString(9))) + " "
		    			       , smallFont));
		    }
		    
		    defaultCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
		    table.addCell(balancePhrase);
		}
		    

	    try {

			PdfWriter.getInstance(document, new FileOutputStream(pdfFile));
		    document.open();
		    document.add(paragraph);
		    document.add(table);
		    document.close();
		
		    
		} catch (DocumentException documentException) {
		    Log.e(ShowFileInOtherApps.i(""), DeCodeString.i("") + documentException);
		} catch (IOException ioException) {
		    Log.e(ShowFileInOtherApps.i(""), DeCodeString.i("") + ioException);
		} finally {
			document.close();
		}
	}
	
	
    /**
     * Returns to the caller with an extra set on the original intent, then closes this screen.
     */
    private void returnResult() {
		Intent intent = getIntent();
    	intent.putExtra(ShowFileInOtherApps.i(""), "");
    	setResult(RESULT_OK, intent);
     	finish();		
	}
    
      /**
       * Returning true lets the options menu show, although nothing is added to it.
       */
      @Override
      public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

	/**
	 * For the year button, lists the years from the current year down to 2008 as menu items with
	 * the button's id; on Android 5.0 or later, judged by parsing the version string as a number,
	 * the styled span form is added instead of plain text.
	 */
	@Override
	public void onCreateContextMenu(ContextMenu menu, View view, ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, view, menuInfo);
	    if (view == findViewById(R.id.BtnYear))menuMode = "";
	    valueHelper = new ReturningValues(this);
	    menu.setHeaderTitle(valueHelper.convertToSpan(DeCodeString.i("")));
	    menu.clear();

	    if (menuMode.equals("")) { 
        	   int year = Calendar.getInstance().get(Calendar.YEAR);
	           while (year > 2007) {
	            	valueHelper = new ReturningValues(this);
	            	valueHelper.setStringValue(Integer.toString(year));
                    if(Double.parseDouble(getAndroidVersion()) >= 5.0) {
                    	menu.add(0, view.getId(), 0, valueHelper.getSpanValue());
                    } else {
                    	menu.add(0, view.getId(), 0, valueHelper.getStringValue());
                    }
                    
	           	    year--;
	           }
	    }
	    
	}

	private String getAndroidVersion() {
		return (GetDevice.androidVersion());
	}

	   /**
	    * Returns the last index whose first four characters equal prefix, or 0 when none does; an
	    * exception, such as from an entry shorter than four characters, ends the scan and keeps
	    * the index found so far.
	    */
	   private int findIndexByPrefix(String[] arr, String prefix) {
			int i = 0, index = 0, len = 0;
			try {
				len = arr.length;
				for(i=0;i<len;i++) {
				 	if(arr[i].substring(0,4).equals(prefix)) {
				 		index = i;
				 	}
				}
			} catch (Exception e) {
			}
			return index;
		}

		@Override
		public boolean onContextItemSelected(MenuItem item) {
			// Items with an empty title are not handled.
			if(item.getTitle().toString().equals("")) return false; 
			if(menuMode.equals("")) {
		    	((Button)findViewById(R.id.BtnYear)).setText(item.getTitle().toString().trim());
		    	((MyPocketAct)getApplication()).setWorkingYear(item.getTitle().toString().trim());

		    	Calendar calendar = Calendar.getInstance();
		    	String yearValue = ((Button)findViewById(R.id.BtnYear)).getText().toString();
		    	calendar.set(Calendar.YEAR, Integer.parseInt(yearValue));
		    	
		    	String formatPattern = ShowFileInOtherApps.i("");
		    	SimpleDateFormat dbFormat = new SimpleDateFormat(formatPattern);
				Date date = calendar.getTime();
				calendar.add(Calendar.DATE,-1);
				Date prevDate = calendar.getTime();
				// Resets the range to yesterday and today in the new year, the same defaults as
				// onCreate.
				startDateField.setText(DateFormat.forShow(dbFormat.format(prevDate), dateFormat));
				endDateField.setText(DateFormat.forShow(dbFormat.format(date), dateFormat));
    	    	
		    	// The current account's number is read before the spinner is refilled, so the same
		    	// account can be selected again from the new year's list, or the placeholder if it
		    	// is absent.
		    	String sAccountNo = actNoSpinner.getSelectedItem().toString();

	    		openDatabase();
	    		loadActNames();
	    			actNoSpinner.setSelection(findIndexByPrefix(actNames, sAccountNo.substring(0,4)));

	            reloadList();
			} else {
				handleMenuItem(item.getTitle().toString());
			}
			return true;
		}
		
	
}
