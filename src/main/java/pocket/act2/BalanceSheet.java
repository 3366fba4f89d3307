/*
 * Builds a balance-style report for a chosen year and month and can create a year's beginning
 * balance. buildResults opens the year database named on the year button and reads its transaction
 * rows, sorted so that rows with the same account code sit together. It sums each run of rows into
 * debit and credit totals and lays the results out as list rows, and also as rows of reportCursor,
 * which createPdf later hands to the PDF writer. In edit mode, doCreateBeginningBalance copies the
 * year file, then rebuildBeginningBalance and generateYearLedger rewrite tables through db. db and
 * yearDb are separate handles: db opens on the target year for the rebuild, and yearDb reopens
 * from the button text on every list build.
 */
package pocket.act2;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class BalanceSheet extends Activity {
	ListView listView;
    /**
     * Seven-column rows built by buildResults; column 3 holds the account code, column 4 the row
     * label and column 6 the formatted amount.
     */
    MatrixCursor rowsCursor;
    /**
     * Most recent query cursor, shared by rebuildBeginningBalance and buildResults and handed to
     * startManagingCursor each time it is replaced.
     */
    Cursor cursor;
    private SQLiteDatabase db;
    /**
     * Multiplier read from preferences; onCreate applies it to the submenu margin after the
     * dp-to-pixel conversion.
     */
    double scale;
    CreatePdfFile pdfWriter;
    String language = "";
    boolean editMode = false; //edit mode on/off switch
    /**
     * Base text size; buttons and list rows use offsets from it (+1 for entries, +2 for titles and
     * headers).
     */
    int textSize = 17;  //Default value
    /**
     * Four-column PDF rows, rebuilt on every buildResults call, so createPdf prints whatever the
     * list last showed.
     */
    MatrixCursor reportCursor;
    /**
     * Set by openYearDb from the trimmed year button text, then used in the PDF title.
     */
    String year; // for pdf report
    /**
     * Empty means the year context menu lists the years; this class only ever sets it to empty.
     */
    String menuFilter = "";
    String pendingText = "";
    String pendingLabel = "";
	String lastTitle = "";
	ReturningValues returningValues;
	LinearLayout submenu;
	Menu4Activity subMenuController;
	Typeface fontBold, fontNormal,thaiFont;
	/**
	 * buildResults adds a month condition to its query unless this equals a single space.
	 */
	String monthName = "";
	/**
	 * Shared running totals, reset at the start of each account group in both grouping loops;
	 * after a loop ends they hold the last group's figures.
	 */
	double debitTotal = 0;
	double creditTotal = 0;
	
	 /**
	  * Handle for the year whose name is on the year button; buildResults opens it and
	  * lookupAccountName queries it.
	  */
	 private SQLiteDatabase yearDb;
	 
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.profit_sheet);

    //font size and scale from the preferences
    textSize = Integer.parseInt(readPref(ConvertFontSize.i("")));
    scale = Double.parseDouble(readPref(AlertDialogMsg.i("")));

    //Initialize Pdf file writer class
    pdfWriter = new CreatePdfFile(this);
  	
    new SetCustom(this).titleBar(language, ConvertFontSize.i(""));
    
	//Set Year button
    Button yearBtn = (Button) findViewById(R.id.BtnYear);
    yearBtn.setTypeface(fontNormal);
	yearBtn.offsetLeftAndRight(20);
	yearBtn.setTextColor(getResources().getColor(R.color.Gold));

    //Retrieve if edit property is true (means the app is in edit mode)
    editMode = ((MyPocketAct) this.getApplication()).getEditModeStatus();
    //put the month spinner on the current month by default
	Calendar cal = Calendar.getInstance();
  	// Calendar.MONTH counts from 0, so adding 1 gives 1 to 12, which matches the month spinner
  	// where position 0 is a blank; March gives 2+1 = 3, the third named entry.
  	int currentMonth = cal.get(Calendar.MONTH)+1;

    
    //--------  Font -------
    loadFonts();

    //-------- Menu button ------------
    Button menuBtn = (Button) findViewById(R.id.BtnMenuOption);
    menuBtn.setTypeface(fontNormal);
    setTextSize(menuBtn, textSize-2);
    menuBtn.setTextColor(Color.GRAY);
    menuBtn.setOnClickListener(new BalanceSheetMenuClickListener(this));
    
  	 //------- Generate spinner filter ------
    final String[] typeNames = {AlertDialogMsg.i(""),ConvertFontSize.i("")};
    final Spinner typeSpinner = (Spinner) findViewById(R.id.spType);
    // The type spinner has two entries; buildResults reads the selected position (0 or 1) to
    // extend its where clause.
    ArrayAdapter<CharSequence> typeAdapter = new MyArrayAdapter(this, android.R.layout.simple_spinner_item, typeNames, language);
    typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    typeSpinner.setAdapter(typeAdapter);
    typeSpinner.setSelection(0); 
    
    Button BtnYear = (Button) findViewById(R.id.BtnYear);
	// The year button's text is the source of the working year: openYearDb, buildResults and
	// backupFile all read it back from here.
	BtnYear.setText(((MyPocketAct) this.getApplication()).getWorkingYear());
    // A long press on the year button opens the year list built in onCreateContextMenu.
    registerForContextMenu(BtnYear);

    //-----Initialse label style
    styleButtons();

    listView = (ListView)findViewById(R.id.srListView);
    listView.setTextFilterEnabled(true);

    //-----------Callback-------------------
    listView.setOnItemClickListener(new BalanceSheetItemClickListener(this));
    typeSpinner.setOnItemSelectedListener(new BalanceSheetMonthListener(this));

	//------- Month spinner ------
    final String[] monthNames = {" ", AlertDialogMsg.i(""),ConvertFontSize.i(""),AlertDialogMsg.i(""),
      ConvertFontSize.i(""),AlertDialogMsg.i(""),ConvertFontSize.i(""),
      AlertDialogMsg.i(""),ConvertFontSize.i(""),AlertDialogMsg.i(""),
      ConvertFontSize.i(""),AlertDialogMsg.i(""),ConvertFontSize.i(""), " "};
    final Spinner monthSpinner = (Spinner) findViewById(R.id.spMonth);
    ArrayAdapter<CharSequence> monthAdapter = new MyArrayAdapter(this, android.R.layout.simple_spinner_item, monthNames, language);

    monthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    monthSpinner.setAdapter(monthAdapter);
    // Starts on the current month computed above.
    monthSpinner.setSelection(currentMonth);
    monthSpinner.setOnItemSelectedListener(new BalanceSheetMonthListener2(this));
    
    //Dynamic Sub Submenu
    submenu = (LinearLayout) findViewById(R.id.submenu);
  	submenu.setVisibility(View.GONE);

  	//Adjusting sub-submenu near by it parent menu
	RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)submenu.getLayoutParams();
	// Converts 30 dp to pixels and then applies the preference scale; with density 2.0 this gives
	// (int)(60.5) = 60, and a scale of 1.2 gives round(72.0) = 72 pixels on all four sides.
	final float density = this.getResources().getDisplayMetrics().density;  
	int pixels30 = (int) (30 * density + 0.5f);
	pixels30 = (int) Math.round(pixels30 * this.scale);
	params.setMargins(pixels30, pixels30, pixels30, pixels30  );	
	submenu.setLayoutParams(params);
	// The controller receives the hidden submenu layout and handles showing it.
	subMenuController = new Menu4Activity(this, submenu);
 }//end onCreate()----------------------------------------------
  
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
	   // Handle item selection
	   switch (item.getItemId()) {
		  // Only the beginning-balance item is handled, and only in edit mode; otherwise a toast
		  // explains why.
		  case R.id.btnCalBeginBal:
	        if (editMode) //check if in edit mode
	          showCreateBeginningDialog(this);
	        else
	          showLongToast(ConvertFontSize.i(""));
	        return true;
	        default:
	        // Returning false leaves other items to be handled elsewhere.
	        return false; //do not consume
	   }
  }//end onOptionsItemSelected()------------------------------

  //*********************************************************************
  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    MenuInflater inflater = getMenuInflater();
    inflater.inflate(R.menu.balsheet_menu, menu);
    // getAndroidMajorVersion returns the text before the first dot, so "4.4.2" yields 4 and no
    // title change, while "5.1" yields 5.
    if (Double.parseDouble(getAndroidMajorVersion())>=5){ 
    	for (int i = 0; i < menu.size(); i++) {
    		MenuItem menuItem = menu.getItem(i);	
    		SpannableString spanString = new SpannableString(menu.getItem(i).getTitle().toString());
    		int end = spanString.length();
    		// The span covers the whole title and enlarges it by 15%.
    		spanString.setSpan(new RelativeSizeSpan(1.15f), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    		menuItem.setTitle(spanString);
    	}
    }
    return true;
  }//end onCreateOptionsMenu()--------------------------

  //*********************************************************************
  private void rebuildBeginningBalance(String currentYear){
	  //Open db
	  openBeginningDb(currentYear);
	  // openBeginningDb leaves db null on SQLException; returning here means no table is cleared
	  // or written, and doCreateBeginningBalance checks the same field afterwards.
	  if (db == null) return;
      //clear existing data to avoid duplication
      clearTable();
      // The sort order in this query must keep rows of one account code next to each other,
      // because the loop below only groups consecutive rows.
      int rowCount = 0;
	  cursor = db.query(AlertDialogMsg.i(""), new String[] {ConvertFontSize.i(""), AlertDialogMsg.i(""), ConvertFontSize.i(""), AlertDialogMsg.i(""), ConvertFontSize.i(""), AlertDialogMsg.i(""), ConvertFontSize.i(""), AlertDialogMsg.i(""), ConvertFontSize.i(""), AlertDialogMsg.i(""), ConvertFontSize.i("")}, null, null, null, null, AlertDialogMsg.i(""));
	  rowCount = cursor.getCount();
	  // An empty result still continues past the toast, so only the closing summary row gets
	  // inserted.
	  if (rowCount==0) {
		  showLongToast(ConvertFontSize.i(""));
	  }
	  cursor.moveToPosition(0);
	  // The activity then manages this cursor's lifecycle instead of the method closing it.
	  startManagingCursor(cursor);
	  double bal = 0;
	  //looping all account code
      for (int i=0; i<rowCount; i++) {
    	  //move to account header per account code
    	  cursor.moveToPosition(i);
    	  // Column 3 is the account code, column 9 the debit-or-credit type and column 10 the
    	  // amount.
    	  String accCode = cursor.getString(3);
    	      	  
    	  String actName = lookupAccountName(accCode);
    	  String currentActType = cursor.getString(9); //credit or debit
    	  debitTotal = 0; //reset at a new account name
    	  creditTotal = 0; //reset at a new account name
    	  //total the consecutive rows of the same account code by credit or debit type
    	  String currentAccCode = accCode;
    	  // Consumes rows while the code stays the same, moving i forward. Each amount is rounded
    	  // to cents before it is added; rows whose type matches neither value add nothing.
    	  while (currentAccCode.equals(accCode)) {
    		 if (currentActType.equals(AlertDialogMsg.i(""))) {
        		 debitTotal = debitTotal + round2(cursor.getDouble(10));
        	 } else if (currentActType.equals(ConvertFontSize.i(""))) {
        		 creditTotal = creditTotal + round2(cursor.getDouble(10));
        	 }
    		 i++;
    		 if (i!=rowCount ) {
    			 cursor.moveToPosition(i);
    			 currentAccCode = cursor.getString(3);
    			 currentActType = cursor.getString(9);
    		 } else {
    			 // The loop stops only if this value differs from the group's code.
    			 currentAccCode = AlertDialogMsg.i(""); //quit the loop
    		 }
    	  }//End while()---
    	  // Example: rows (A, debit, 10.25), (A, credit, 3.10), (B, ...): the while loop leaves i
    	  // at 2 on B, this step brings it back to 1, and the for loop's i++ then starts the next
    	  // group at 2.
    	  i--; //back to the last row of this account
    	  // Net for the group is debit minus credit; for the example above that is 10.25 - 3.10 =
    	  // 7.15 before formatting.
    	  String curBalStr = formatNumber(round2(debitTotal-creditTotal));
    	  ContentValues values = new ContentValues();
    	  String ldgGrp = "";
    	  try {
    		  // An empty code throws StringIndexOutOfBoundsException here; the catch leaves ldgGrp
    		  // as "".
    		  ldgGrp = accCode.substring(0, 1); //ledger group is the first character of the code
    	  } catch (Exception e) {}
    	  values.put(ConvertFontSize.i(""), ldgGrp);
    	  values.put(AlertDialogMsg.i(""), accCode);
    	  values.put(ConvertFontSize.i(""), actName);
    	  // The formatted balance is stored with one substring removed from it.
    	  values.put(AlertDialogMsg.i(""), curBalStr.replace(ConvertFontSize.i(""), ""));
  		//Total excepting the total line
  		if (!accCode.equals(AlertDialogMsg.i(""))) db.insert(ConvertFontSize.i(""), null, values);
    	  //Accumulate the balance
    	  bal = round2(bal + debitTotal - creditTotal);
      }//[for loop]

      // One summary row with fixed values and an empty last field is added after all groups.
      ContentValues values = new ContentValues();
      values.put(AlertDialogMsg.i(""), ConvertFontSize.i(""));
      values.put(AlertDialogMsg.i(""), ConvertFontSize.i(""));
      values.put(AlertDialogMsg.i(""), ConvertFontSize.i(""));
	  values.put(AlertDialogMsg.i(""), "");   	  
      db.insert(ConvertFontSize.i(""), null, values);
      
      //If Blance <> 0 then alert the unbalance amount in a message box
      if (bal != 0){
        // The imbalance message comes first, followed by the completion message, so a nonzero bal
        // produces two message boxes.
        showMessage(new StringBuilder().insert(0, AlertDialogMsg.i("")).append(formatNumber(round2(bal))).toString());
      }
      //Complete Message box
      showMessage(ConvertFontSize.i(""));
  }//end rebuildBeginningBalance()---------------------------
 
  //*********************************************************************
  private void styleButtons() {
    //Button
    Button button = (Button) findViewById(R.id.BtnTitleLb);
    // The title is two sizes above base and bold; the month and type labels use the base size.
    setTextSize(button, textSize+2); //set button text size
    button.setText(AlertDialogMsg.i(""));
    button.setTypeface(fontNormal, Typeface.BOLD);
    
    button = (Button) findViewById(R.id.BtnMonthLb);
	button.setTypeface(fontNormal);
    setTextSize(button, textSize); //set  text size
    
    button = (Button) findViewById(R.id.BtnTypeLb);
	button.setTypeface(fontNormal);
    setTextSize(button, textSize); //set button text size
    
	//Year button
    button = (Button) findViewById(R.id.BtnYear);
    setTextSize(button, textSize); //set button text size
	button.setTextColor(getResources().getColor(R.color.Gold));
  }
  
  
  //****************************************************************************************
  public void doCreateBeginningBalance(String currentYear){
	  //Backup original transaction file
	  if (!backupFile(currentYear)) return;
	  //Create a beginning balance
	  rebuildBeginningBalance(currentYear);
	  // Needed because rebuildBeginningBalance returns quietly when the database fails to open,
	  // and generateYearLedger calls db directly; the backup runs before either, so a failed copy
	  // stops the process before any table is deleted.
	  if (db == null) return; //the year database did not open
	  //Add the year data to the year tables
	  generateYearLedger();	  
  }//end doCreateBeginningBalance--------------------------------
  
  //*********************************************************************
  public void showCreateBeginningDialog(Context context) {
        // editMode is checked again here even though callers check it as well.
        if (editMode) {
		  new CustomDialog2BtnEditText(this).show(ConvertFontSize.i(""), AlertDialogMsg.i(""), ConvertFontSize.i(""));
      } else
          showLongToast(AlertDialogMsg.i(""));
  }//end showCreateBeginningDialog()----------------------------

  //*********************************************************************
  @Override
  public void	onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo){
	    super.onCreateContextMenu(menu, view, menuInfo);
	    // Compares view objects by identity to find out whether the long press came from the year
	    // button.
	    if (view == findViewById(R.id.BtnYear)) {
	      menuFilter = ""; //no constraint from the message box
	    }

	    //Cutomized font size
	    returningValues = new ReturningValues(this);
	    try {
	      menu.setHeaderTitle(returningValues.convertToSpan(ConvertFontSize.i("")));
	      // Clears anything the superclass added so the menu holds only the year entries.
	      menu.clear();
	      
		   //Generate menu items (number of years)
		   Calendar calendar = Calendar.getInstance();
		   int currentYear = calendar.get(Calendar.YEAR); //Start Year
		   if (menuFilter.equals("")){
		       // Lists years from the current one down to 2008; in 2015 that is eight entries,
		       // 2015 through 2008.
		       for(; currentYear>2007; currentYear--){
		           returningValues = new ReturningValues(this);
		           returningValues.setStringValue(Integer.toString(currentYear)); 
		           
		           if (Double.parseDouble(getAndroidMajorVersion()) >= 5) {
		               // Every item reuses the view's id, so onContextItemSelected cannot tell the
		               // years apart by id and reads the title instead.
		               menu.add(0,view.getId(),0,returningValues.getSpanValue());
		           } else {
		               menu.add(0,view.getId(),0,returningValues.getStringValue());
		           }
	           } //end for()-----------------
	       }
	    } catch (Exception e)  {
	        // Any failure while building the menu is logged and shown, and the menu keeps whatever
	        // was added before the failure.
	        Log.e(AlertDialogMsg.i(""), new StringBuilder().insert(0, ConvertFontSize.i("")).append(e.toString()).toString());
	    	e.printStackTrace();
	    	showMessage(e.toString());
	    }
  }
  
  
  //*********************************************************************
  @Override
  public boolean onContextItemSelected(MenuItem item){
	  switch (item.getItemId()) {
		default:
		    // Items titled " " are ignored; any other title is trimmed, placed on the year button,
		    // and the list is rebuilt for that year.
		    if (!item.getTitle().toString().equals(" ")) {
		      Button yearBtn = (Button) findViewById(R.id.BtnYear);
		      yearBtn.setTypeface(fontNormal);
		      yearBtn.setText(item.getTitle().toString().trim() );
			  refreshList();
		    	return true; 
		    }
		    return false;
		}//end select menu
  }//end onContextItemSelected()--------------------------

  //*********************************************************************
  private void openBeginningDb(String currentYear){
    AccountDbHelper myDbHelper = new AccountDbHelper(this);
    try{
	    // Opens the year given as the argument, which can differ from the year on the button.
	    db = myDbHelper.openDataBase(currentYear);
    } catch(SQLException errorCreate){
    	db = null;
    	showMessage(AlertDialogMsg.i(""));
    }
  }//end openBeginningDb()--------------------------

  
  //*********************************************************************
  private void openYearDb(){
    Button yearBtn = (Button) findViewById(R.id.BtnYear);
    yearBtn.setTypeface(fontNormal);
    // Stores the button's year in the field used for the PDF title, then opens that year's
    // database.
    year = yearBtn.getText().toString().trim();
  	AccountDbHelper myDbHelper = new AccountDbHelper(this);
    try{
    	yearDb = myDbHelper.openDataBase(year);
    } catch(SQLException errorCreate){
    	yearDb = null;
    	showMessage(ConvertFontSize.i(""));
        }
  }//end openYearDb()--------------------------
  
  //*********************************************************************
  private void generateYearLedger(){
	  //Clear data before inserting beginning balance
	  db.delete(AlertDialogMsg.i(""), null, null);
	  // Both tables are emptied before the opening entries are written, so repeating the action
	  // does not duplicate them.
	  db.delete(ConvertFontSize.i(""), null, null);
	  // Columns used below are index 2 (account code), 3 (account name) and 4 (amount).
	  Cursor cursor = db.query(AlertDialogMsg.i(""), new String[] {ConvertFontSize.i(""), AlertDialogMsg.i(""), ConvertFontSize.i(""), AlertDialogMsg.i(""), ConvertFontSize.i("")}, null, null, null, null, AlertDialogMsg.i(""));
	  cursor.moveToPosition(0);
	  startManagingCursor(cursor);
	  Calendar calendar = Calendar.getInstance();
	  String yr = String.format(ConvertFontSize.i(""), calendar.get(Calendar.YEAR));
	  // Today's date is built from the year, the month plus 1 (Calendar.MONTH counts from 0) and
	  // the day, each formatted with a pattern and joined with separators.
	  String mon = String.format(AlertDialogMsg.i(""), (calendar.get(Calendar.MONTH)+1) ); //january=0	  
	  String day = String.format(ConvertFontSize.i(""), calendar.get(Calendar.DAY_OF_MONTH));
	  String dateTime = new StringBuilder().insert(0, yr).append(AlertDialogMsg.i("")).append(mon).append(ConvertFontSize.i("")).append(day).toString();
	  
	  // Save the date time into a header txn
	  ContentValues yrTxn = new ContentValues();
	  yrTxn.put(AlertDialogMsg.i(""), dateTime);
	  yrTxn.put("", ConvertFontSize.i(""));
	  // SQLiteDatabase.insert returns the new row id, or -1 on failure; every detail row below
	  // stores this id to link back to the header.
	  Long headerId = db.insert(AlertDialogMsg.i(""), null, yrTxn);
	 
	  int rowCount = 0;
	  rowCount = cursor.getCount();
	  double amt = 0;
	  double totalDebit = 0;
	  double totalCredit = 0;
	  
	  //looping all account code
	  for (int i=0; i<rowCount; i++) {
		  cursor.moveToPosition(i);
		  ConvertFontSize.i("");
		  String code = cursor.getString(2);//Account code, 1st should be the leger code
		  String ldgGrp = "";
		  //some account types have no account code
		  try
		  {
		  ldgGrp = code.substring(0, 1);
		  } catch (Exception e) {}
		  String actName = cursor.getString(3);//Account name
		  String txnType = AlertDialogMsg.i("");//Default
		  // Amounts are rounded to cents before any sign change or total.
		  amt = round2(cursor.getDouble(4));
		  // Rows in one ledger group add their amount as it stands to totalDebit.
		  if (ldgGrp.equals(ConvertFontSize.i(""))) totalDebit+=amt;
		  // Rows in two other groups, except the total code, switch to the other transaction type
		  // and change sign; an amount of 250.00 becomes -250.00, and that negative value is what
		  // goes into totalCredit.
		  if ((ldgGrp.equals(AlertDialogMsg.i(""))) || (ldgGrp.equals(ConvertFontSize.i("")))) {
		  	if (!code.equals(AlertDialogMsg.i(""))) { //Except the total
				  txnType = ConvertFontSize.i("");
		  		amt = amt*-1;
		  		totalCredit+= amt;  	
		  	}
		  }
		  //Transaction detail
		  ContentValues values = new ContentValues();
		  values.put(AlertDialogMsg.i(""), Long.toString(headerId));
		  values.put(ConvertFontSize.i(""), dateTime);
		  values.put(AlertDialogMsg.i(""), code);
		  values.put(ConvertFontSize.i(""), actName);
		  values.put(AlertDialogMsg.i(""), txnType);
		  // NumberFormat.getInstance uses the default locale, and one substring is removed from
		  // its result before storing.
		  values.put(ConvertFontSize.i(""), formatCurrency(amt).replace(AlertDialogMsg.i(""), ""));
		  // A detail row is written only when its ledger group is one of three, its amount is
		  // nonzero and its code is not the total code; all other rows still count in the totals
		  // above.
		  if ( ( (ldgGrp.equals(ConvertFontSize.i(""))) || (ldgGrp.equals(AlertDialogMsg.i(""))) || (ldgGrp.equals(ConvertFontSize.i(""))) ) && (amt != 0) &&  (!code.equals(AlertDialogMsg.i(""))) ) db.insert(ConvertFontSize.i(""), null, values);
	  }//end looping()------------------------	  
	  //Transaction detail to store the sum of debit and credit
	  ContentValues values = new ContentValues();
	  values.put(AlertDialogMsg.i(""), Long.toString(headerId));
	  values.put(ConvertFontSize.i(""), dateTime);
	  values.put(AlertDialogMsg.i(""), ConvertFontSize.i(""));
	  values.put(AlertDialogMsg.i(""), ConvertFontSize.i(""));
	  values.put(AlertDialogMsg.i(""), ConvertFontSize.i(""));
	  // totalCredit holds negated amounts, so debits of 1000.00 plus one flipped 250.00 give
	  // 1000.00 - (-250.00) = 1250.00; Double.toString writes this as "1250.0", without the
	  // grouping used on the detail rows.
	  values.put(AlertDialogMsg.i(""), Double.toString(round2(totalDebit-totalCredit)) );
	  db.insert(ConvertFontSize.i(""), null, values);
	  
	  showLongToast(AlertDialogMsg.i(""));
  }//End generateYearLedger()-----------------------------------

   
  //*****************************************  
  void refreshList() {
	  // Each refresh builds a fresh results list and adapter; buildResults also rebuilds
	  // reportCursor and reopens yearDb.
	  ArrayList<SearchResults> results = buildResults();
	  listView.setAdapter(new MyCustomBaseAdapter(this, results));
  }//end refreshList()--------------------
  
  //*********************************************************************
  public void doBeginning() {
	  // Same edit-mode guard as the options menu path.
	  if (editMode) { //check if in edit mode
          showCreateBeginningDialog(this);
        } else {
     	  showLongToast(ConvertFontSize.i(""));
        }
  }//end doBeginning()

  //*********************************************************************
  @Override
  public void onConfigurationChanged(Configuration newConfig) {  
    	super.onConfigurationChanged(newConfig);  
  }  
  

 private void loadFonts(){
	 // The fonts are held by the application object; MyCustomBaseAdapter's constructor calls this
	 // again.
	 fontNormal = ((MyPocketAct) this.getApplication()).getFontNormal();
     fontBold = ((MyPocketAct) this.getApplication()).getFontBold(); 
     thaiFont = ((MyPocketAct) this.getApplication()).getThaiFont1();
 }
  //*********************************************************************
 void showMessage(String theText) {
   new MessageBox(this).Ok(this, language, AlertDialogMsg.i(""), theText);
 }

 //*********************************************************************
  private void clearTable(){
    // Deletes every row of the table, since no where clause is given.
    db.delete(ConvertFontSize.i(""), null, null);
  }//end clearTable()--------------------------

 //*********************************************************************
 private String formatCurrency(double amt){
    // Uses default-locale grouping and decimals, so 1234.5 prints as "1,234.5" in an English
    // locale.
    NumberFormat nf = NumberFormat.getInstance();
    return nf.format(amt);
  }
  
  //*********************************************************************
  private void showLongToast(String theText) {
    new MessageBox(this).Long(theText);
  }//end showLongToast--------------------------

  //*********************************************************************
  private double round2(double x){
    // Rounds to cents with Math.round, which rounds halves upward: 7.126 gives 712.6, then 713,
    // then 7.13.
    return Math.round(x * 100.0)/100.0;
  }

  //*********************************************************************
  private String formatNumber(double value){
	  // Pattern-based formatting used for the list and balance amounts; the list code later strips
	  // one substring before parsing these strings back.
	  return new DecimalFormat(ConvertFontSize.i("")).format(value);
  }//end formatNumber()-------------------------

  //*********************************************************************
  private void showAlert(String message){
    new MessageBox(this).Alert(message);
  }//end showAlert()-----------------------------------

  //*********************************************************************
  private String formatWithPattern(double value){
	return new DecimalFormat(AlertDialogMsg.i("")).format(value);
  }//end formatWithPattern()-------------------------

  //*********************************************************************
  private boolean backupFile(String rptYr){
		// The folder sits under external storage; mkdirs returns false if it already exists, and
		// any real failure shows up when the streams open.
		String dirPath = new StringBuilder().insert(0, Environment.getExternalStorageDirectory().toString()).append(ConvertFontSize.i("")).toString();
		new File(dirPath).mkdirs(); //Ensure-Create the folder
		Button yearBtn = (Button) findViewById(R.id.BtnYear);

		// The source name comes from the year on the button and the target name from rptYr, so the
		// current year's file is copied under the target year's name.
		String[] filesFrom = {new StringBuilder().insert(0, "").append(yearBtn.getText().toString()).append(AlertDialogMsg.i("")).toString()};
		String[] filesTo = {new StringBuilder().insert(0, "").append(rptYr).append(ConvertFontSize.i("")).toString()};
		 
		//Copy each file of the first array to the matching name of the second
		for(int j=0; j <filesFrom.length; j++){
			String outFileName = new StringBuilder().insert(0, dirPath).append(ConvertFontSize.i("")).append(filesTo[j]).toString();
			// Try-with-resources closes both streams even when the copy throws.
			try (InputStream fileIn = new FileInputStream(new StringBuilder().insert(0, dirPath).append(AlertDialogMsg.i("")).append(filesFrom[j]).toString());
				OutputStream fileOut = new FileOutputStream(outFileName)) {
				copyStream(fileIn, fileOut);
				fileOut.flush();
			} catch (Exception e)  {
				Log.e(AlertDialogMsg.i(""), e.getMessage());
				showMessage(e.getMessage());
				// Returning false stops doCreateBeginningBalance before any table is touched.
				return false;
	  			}
	  		}
		  showLongToast(ConvertFontSize.i(""));
		  return true;
	  }//end backupFile()--------------------------------------------
  
  //*********************************************************************
  private ArrayList<SearchResults> buildResults() {
	  // Recreated before the early return below, so a failed database open leaves an empty PDF
	  // table rather than old rows.
	  reportCursor = new MatrixCursor(new String[] {AlertDialogMsg.i(""), ConvertFontSize.i(""), AlertDialogMsg.i(""), ConvertFontSize.i("")});
	    Spinner typeSpinner = (Spinner) findViewById(R.id.spType);
	    int selectedAccType = typeSpinner.getSelectedItemPosition();
	    //Current year			
	    Button yearBtn = (Button) findViewById(R.id.BtnYear);
	    String yr = yearBtn.getText().toString();
	    String where = "";
	    // With monthName " " the query covers the whole year; otherwise the month name is added to
	    // the condition. The where clause is built by joining text, with no bound arguments.
	    if (monthName.equals(" ")){
	    	where = (new StringBuilder().insert(0, where).append(AlertDialogMsg.i("")).append(yr).append(ConvertFontSize.i(""))).toString();
	    } else {
	    	where = (new StringBuilder().insert(0, where).append(AlertDialogMsg.i("")).append(yr).append(ConvertFontSize.i("")).append(monthName).append(AlertDialogMsg.i(""))).toString();
	    }	 
	    // Position 0 of the type spinner adds a further condition; position 1 adds nothing.
	    switch (selectedAccType){
		    case 0:
	  			where = (new StringBuilder().insert(0, where).append(ConvertFontSize.i(""))).toString();
		    	break;
		    case 1:
	  			where = (new StringBuilder().insert(0, where).append("")).toString();
		    	break;
		    }

	  	openYearDb();
	  	// If the database fails to open, the list is empty and reportCursor stays empty.
	  	if (yearDb == null) return new ArrayList<SearchResults>();
		// Sorted so that rows with the same account code are adjacent, which both grouping loops
		// below rely on.
		cursor = yearDb.query(AlertDialogMsg.i(""), new String[] {ConvertFontSize.i(""), AlertDialogMsg.i(""), ConvertFontSize.i(""), AlertDialogMsg.i(""), ConvertFontSize.i(""), AlertDialogMsg.i(""), ConvertFontSize.i(""), AlertDialogMsg.i(""), ConvertFontSize.i(""), AlertDialogMsg.i(""), ConvertFontSize.i("")}, where, null, null, null, AlertDialogMsg.i(""));
		    
	    int rowCount = 0;
	    rowCount = cursor.getCount();
	    if (rowCount==0) {
		  showLongToast( ConvertFontSize.i(""));
	    }
	    cursor.moveToPosition(0);
	    startManagingCursor(cursor);
	    
	    // Columns are code, name, note, account code, account name, type and formatted amount, in
	    // that order; column 4 later decides styling.
	    rowsCursor = new MatrixCursor(new String[] {AlertDialogMsg.i(""), ConvertFontSize.i(""), AlertDialogMsg.i(""), ConvertFontSize.i(""), AlertDialogMsg.i(""), ConvertFontSize.i(""), AlertDialogMsg.i("")});
	    double bal = 0;
	    boolean headerAdded = false;
	    
	    //First section: sum consecutive rows of the same account code
	    for (int i=0; i<rowCount; i++) {
	    	  cursor.moveToPosition(i);
	    	  String code = cursor.getString(0);
	    	  String name = cursor.getString(1);
	    	  String note = cursor.getString(2);
	    	  String accCode = cursor.getString(3);
	    	  String actName = lookupAccountName(accCode);
	    	  String curType = cursor.getString(9);
	    	  debitTotal = 0; //zero for every account set
	    	  creditTotal = 0; //zero for every account set
	    	  String currentAccCode = accCode;
	    	  // Same run-grouping as rebuildBeginningBalance: i moves through rows with the same
	    	  // code, and the i-- below puts it back on the group's last row.
	    	  while (currentAccCode.equals(accCode)) {
	    		  if (curType.equals(ConvertFontSize.i(""))) {
	    			  debitTotal = debitTotal + round2(cursor.getDouble(10));
	    		  } else if (curType.equals(AlertDialogMsg.i(""))) {
	    			  creditTotal = creditTotal + round2(cursor.getDouble(10));
	    		  }
	    		  i++;
	    		  if (i!=rowCount) {
	    			  cursor.moveToPosition(i);
	    			  currentAccCode = cursor.getString(3);
	    			  curType = cursor.getString(9);
	    			  // continue skips the assignment that ends the loop while more rows remain.
	    			  continue;
	    		  }
	    		  currentAccCode = ConvertFontSize.i(""); //quit the loop
	    	  }///end while()------------------
	    	  i--;
	    	  String strEntryTotal = formatNumber(round2(debitTotal-creditTotal));
	    	  // The section header goes in once, just before the first group whose code starts
	    	  // with the given prefix.
	    	  if (accCode.startsWith(AlertDialogMsg.i("")) && !headerAdded) {
	    		  rowsCursor.addRow(new String[] {ConvertFontSize.i(""), "", "", "", AlertDialogMsg.i(""), "", ""});
	    		  headerAdded = true;
	    	  }
	    	  // Only groups with the given prefix and a nonzero rounded net are shown; bal gets
	    	  // the unrounded net, and it is rounded only when printed.
	    	  if (round2(debitTotal-creditTotal) != 0 && accCode.startsWith(ConvertFontSize.i(""))) {
	    		  rowsCursor.addRow(new String[] {code, name, note, accCode, actName, curType, strEntryTotal});
	    		  bal = bal + debitTotal - creditTotal;
	    	  }
	    } //end for()-------------------------------
	    // Subtotal row for the first section, followed by an empty spacer row.
	    rowsCursor.addRow(new String[] {AlertDialogMsg.i(""), "", "", "", ConvertFontSize.i(""), "", formatNumber(round2(bal))});
	    rowsCursor.addRow(new String[] {AlertDialogMsg.i(""), "", "", "", "", "", ""});

	    //Second section: same totalling, amounts shown as credit minus debit
	    boolean firstHeaderAdded = false;
	    boolean secondHeaderAdded = false;
	    double otherBal = 0;
	    // Walks the same cursor again from the start; groups are formed the same way, but amounts
	    // show as credit minus debit, so a group with credit 500.00 and no debit shows 500.00.
	    for (int i=0; i<rowCount; i++) {
	    	  cursor.moveToPosition(i);
	    	  String code = cursor.getString(0);
	    	  String name = cursor.getString(1);
	    	  String note = cursor.getString(2);
	    	  String accCode = cursor.getString(3);
	    	  String actName = lookupAccountName(accCode);
	    	  String curType = cursor.getString(9);
	    	  debitTotal = 0;
	    	  creditTotal = 0;
	    	  String currentAccCode = accCode;
	    	  while (currentAccCode.equals(accCode)) {
	    		  if (curType.equals(ConvertFontSize.i(""))) {
	    			  debitTotal = debitTotal + round2(cursor.getDouble(10));
	    		  } else if (curType.equals(AlertDialogMsg.i(""))) {
	    			  creditTotal = creditTotal + round2(cursor.getDouble(10));
	    		  }
	    		  i++;
	    		  if (i!=rowCount) {
	    			  cursor.moveToPosition(i);
	    			  currentAccCode = cursor.getString(3);
	    			  curType = cursor.getString(9);
	    			  continue;
	    		  }
	    		  currentAccCode = ConvertFontSize.i(""); //quit the loop
	    	  }
	    	  i--;
	    	  String strEntryTotal = formatNumber(round2(creditTotal-debitTotal));
	    	  // Each of the two prefixes gets its own header, added once before its first group.
	    	  if (accCode.startsWith(AlertDialogMsg.i("")) && !firstHeaderAdded) {
	    		  rowsCursor.addRow(new String[] {ConvertFontSize.i(""), "", "", "", AlertDialogMsg.i(""), "", ""});
	    		  firstHeaderAdded = true;
	    	  }
	    	  if (accCode.startsWith(ConvertFontSize.i("")) && !secondHeaderAdded) {
	    		  rowsCursor.addRow(new String[] {AlertDialogMsg.i(""), "", "", "", ConvertFontSize.i(""), "", ""});
	    		  secondHeaderAdded = true;
	    	  }
	    	  // Zero-net groups and the total code are left out; otherBal builds up credit minus
	    	  // debit for the shown groups.
	    	  if (round2(debitTotal-creditTotal) != 0 && (accCode.startsWith(AlertDialogMsg.i("")) || accCode.startsWith(ConvertFontSize.i(""))) && !accCode.equals(AlertDialogMsg.i(""))) {
	    		  rowsCursor.addRow(new String[] {code, name, note, accCode, actName, curType, strEntryTotal});
	    		  otherBal = otherBal + creditTotal - debitTotal;
	    	  }
	    } //end for()-------------------------------
	    String defaultLabel = ConvertFontSize.i("");
	    // The label of the difference row depends on the type spinner position.
	    String diffLabel = selectedAccType == 0 ? AlertDialogMsg.i("") : defaultLabel;
	    // Difference row: with bal 1200.00 and otherBal 900.00 it shows 300.00; the next row
	    // repeats bal.
	    rowsCursor.addRow(new String[] {ConvertFontSize.i(""), "", "", "", diffLabel, "", formatNumber(round2(bal - otherBal))});
	    rowsCursor.addRow(new String[] {AlertDialogMsg.i(""), "", "", "", ConvertFontSize.i(""), "", formatNumber(round2(bal))});
	    // The last row's amount is a single space; after trimming, parseDouble("") throws below
	    // and the amount stays empty.
	    rowsCursor.addRow(new String[] {AlertDialogMsg.i(""), "", "", "", "", "", " "});
	    
	    ArrayList<SearchResults> results = new ArrayList<SearchResults>();
	    for (int i = 0; i < rowsCursor.getCount(); i++) {
	      SearchResults sr = new SearchResults();
	      rowsCursor.moveToPosition(i);
	      // The list label is the trimmed column-4 text with a suffix added.
	      sr.setActName(rowsCursor.getString(4).trim()+ConvertFontSize.i(""));
	      String strAmt = rowsCursor.getString(6).trim();
		  try {
			// An amount that parses to zero once one substring is removed is replaced by another
			// string; text that does not parse is kept as it is.
			if (Double.parseDouble(strAmt.replace(AlertDialogMsg.i(""), ""))==0){
				strAmt = ConvertFontSize.i("");
			}
		  } catch (Exception e) {
		  }
	      sr.setAmount(strAmt + AlertDialogMsg.i(""));
	      results.add(sr);
	    }//end for() add to List items
	    
	    //Rows for the pdf report
	    for (int i = 0; i < rowsCursor.getCount(); i++) {
	      rowsCursor.moveToPosition(i);
	      // The fourth PDF column is a marker chosen by the row label: labels outside the five
	      // tested values get one marker, labels outside the two in the next test get a second,
	      // and the rest get a third.
	      if (!rowsCursor.getString(4).equals(ConvertFontSize.i("")) && !rowsCursor.getString(4).equals(AlertDialogMsg.i("")) && !rowsCursor.getString(4).equals(ConvertFontSize.i("")) && !rowsCursor.getString(4).equals(AlertDialogMsg.i("")) && !rowsCursor.getString(4).equals(ConvertFontSize.i("")) ) {
	         reportCursor.addRow(new Object[]{rowsCursor.getString(3), rowsCursor.getString(4), rowsCursor.getString(6), AlertDialogMsg.i("")});	     		
	      } else if (!rowsCursor.getString(4).equals(AlertDialogMsg.i("")) && !rowsCursor.getString(4).equals(ConvertFontSize.i(""))) {
	    	  reportCursor.addRow(new Object[]{rowsCursor.getString(3), rowsCursor.getString(4), rowsCursor.getString(6), ConvertFontSize.i("")});	     			     		
	      } else {
	      	reportCursor.addRow(new Object[]{rowsCursor.getString(3), rowsCursor.getString(4), rowsCursor.getString(6), AlertDialogMsg.i("")});	     		
	      }
	    }
	    return results;
 }//end buildResults()-----------------------------
  
  //*********************************************************************
  private void setTextSize(TextView view, int labelSize){
      // Font sizing is handled by SetFont, using the activity's language.
      SetFont sf = new SetFont(this);
      sf.Size(view, labelSize, language);
  }//end setTextSize-----------------------------------------

  //*********************************************************************
  private void applyHeaderStyle(TextView view, int headerSize, String fontName){
      // Same sizing with an explicit font name, plus white text.
      SetFont sf = new SetFont(this);
      sf.Size(view, headerSize, fontName);
      view.setTextColor(Color.WHITE);
  }//end applyHeaderStyle()--------------------------------------

//*********************************************************************
private void copyStream(InputStream input, OutputStream output)
throws IOException
{
	// Copies in 1 KB chunks; read returns -1 at end of stream, and only bytesRead bytes go out
	// because the last chunk may be partial.
	byte[] buffer = new byte[1024];
	int bytesRead;
	while ((bytesRead = input.read(buffer)) != -1)
	{
	output.write(buffer, 0, bytesRead);
}
}//end copyStream()--------------------------------

//*********************************************************************
public void createPdf(){
   //Default path	
   String docPath = new StringBuilder().insert(0, Environment.getExternalStorageDirectory().toString()).append(ConvertFontSize.i("")).toString();
   String docFilename = AlertDialogMsg.i("");
   // The file goes under external storage; the title joins monthName with the year field that
   // openYearDb set during the last list build.
   pdfWriter.createFile(docPath, docFilename);
   pdfWriter.addParagraph(new StringBuilder().insert(0, ConvertFontSize.i("")).append(monthName).append(AlertDialogMsg.i("")).append(year).toString(), ConvertFontSize.i(""), AlertDialogMsg.i(""), true);
   // Column weights 2:6:2 make the middle column take 60% of the width; reportCursor supplies the
   // rows.
   pdfWriter.addTable(new float[] {2f, 6f, 2f}, new String[] {ConvertFontSize.i(""), AlertDialogMsg.i(""), ConvertFontSize.i("")}, new String[] {AlertDialogMsg.i(""), ConvertFontSize.i(""), AlertDialogMsg.i("")}, reportCursor, false, false);
   // The document is closed before it is shown, so its content is complete when it opens.
   pdfWriter.closeDoc();
   pdfWriter.showPdfFile();
  }//end createPdf()---------------------------------------

//Find or look up account name by account code
private String lookupAccountName(String code){
		// The code is joined into the where text; the name is taken from column 2 of the first
		// match.
		Cursor myCursor = yearDb.query(AlertDialogMsg.i(""), new String[] {ConvertFontSize.i(""), AlertDialogMsg.i(""), ConvertFontSize.i("")}, new StringBuilder().insert(0, AlertDialogMsg.i("")).append(code).append(ConvertFontSize.i("")).toString(), null, null, null, AlertDialogMsg.i(""));
		// The cursor is closed on both return paths; an unknown code gives "".
		if(myCursor.getCount()==0){
			myCursor.close();
			return "";
		}
		myCursor.moveToPosition(0);
		String name = myCursor.getString(2);
		myCursor.close();
		return name;
}//end lookupAccountName()---------------
  

//*********************************************************************
private String readPref(String key){
	// Reads a private preferences file and returns "" when the key is missing; callers parse the
	// result as a number.
	SharedPreferences settings = getSharedPreferences(AlertDialogMsg.i(""), Context.MODE_PRIVATE);
	return settings.getString(key, "");
}
  
  //***************************************************************************
  private String getAndroidMajorVersion(){
    //Major part of the Android release, e.g. "10" from "10.0"
    String release = Build.VERSION.RELEASE;
    // "4.4.2" gives "4"; a release with no dot, such as "10", comes back whole, as does one that
    // begins with a dot, since dot must be above 0.
    int dot = release.indexOf('.');
  	return dot > 0 ? release.substring(0, dot) : release;                            
  }
  
  //****************************************************************************      
public class SearchResults {
		
		  /**
		   * Display text for one list row; both fields start as "" and are filled by buildResults.
		   */
		  private String actName = "";
		  private String amount = "";

		  public void setAmount(String theAmount) {
			amount = theAmount;
		  }//end void-----------------------------
		  public String getAmount() {
			return amount;
		  }
			  
		  public void setActName(String theActName) {
		    actName = theActName;
		  }//end void-----------------------------
		  public String getActName() {
		    return actName;
		  }
	}//end SearchResults----------------------------

 /**
  * Inner class, so it reads the activity's fonts, textSize and setTextSize directly.
  */
 public class MyCustomBaseAdapter extends BaseAdapter {
	    private ArrayList<SearchResults> searchArrayList;
	    private LayoutInflater mInflater;
	    String emptyStr;

	    //Constructor
	    public MyCustomBaseAdapter(Context context, ArrayList<SearchResults> results) {

	        searchArrayList = results;
	        mInflater = LayoutInflater.from(context);
	        loadFonts();
	      	emptyStr = "";
	    }//end constructor MyCustomBaseAdapter--------------------------------------------------

	    @Override
	    public int getCount() {
	      return searchArrayList.size();
	    }//end int-----------------------------
   
	    @Override
	    public Object getItem(int position) {
	      return searchArrayList.get(position);

	    }//end Object--------------------
    	
	    @Override
	    public long getItemId(int position) {
	      // Row ids are the list positions, since results carry no key of their own.
	      return position;
	    }//end long--------------------------


	    @Override
	    public View getView(int position, View convertView, ViewGroup parent) {
	        ActRowHolder holder;

		    //-------Populate rows from results
		    if (convertView == null) {
	            convertView = mInflater.inflate(R.layout.profit_row, null);

	            holder = new ActRowHolder(this);
	            holder.actName = (TextView) convertView.findViewById(R.id.ActName);
	            holder.amount = (TextView) convertView.findViewById(R.id.Amount);
	            convertView.setTag(holder);
	        } else { //reuse it
	            holder = (ActRowHolder) convertView.getTag();
	        }//end if()

	        holder.actName.setText(searchArrayList.get(position).getActName());
	        
	        // Header labels are matched on trimmed text: bold, two sizes larger, no background.
	        // Every branch sets backgrounds and typefaces so that a recycled row does not keep the
	        // previous row's style.
	        if (holder.actName.getText().toString().trim().equals(CheckDate.i("")) || holder.actName.getText().toString().trim().equals(SetFont.i("")) || holder.actName.getText().toString().trim().equals(CheckDate.i(""))){
         	setTextSize(holder.actName,textSize+2);
	      	holder.actName.setTypeface(fontNormal,Typeface.BOLD);         	
	        	holder.actName.setBackgroundColor(Color.TRANSPARENT);
	        	holder.amount.setBackgroundColor(Color.TRANSPARENT);
	        	holder.amount.setTypeface(fontNormal,Typeface.NORMAL);
	        } else if (holder.actName.getText().toString().trim().equals(SetFont.i("")) || holder.actName.getText().toString().trim().equals(CheckDate.i(""))) { //subtotal
	        	
	        	holder.actName.setBackgroundColor(Color.DKGRAY);
	        	setTextSize(holder.actName,textSize+2);
	        	holder.amount.setBackgroundColor(Color.DKGRAY);
	    		setTextSize(holder.amount,textSize+2);
	        	
	        	holder.actName.setTypeface(fontNormal,Typeface.BOLD);	
	        	holder.amount.setTypeface(fontNormal,Typeface.BOLD);
	        	
	        } else { //normal row entry    	      	
	    		// Ordinary entries are one size above base, with a normal typeface and no
	    		// background.
	    		setTextSize(holder.actName,textSize+1);
	    		setTextSize(holder.amount,textSize+1);
	        	
	        	holder.actName.setBackgroundColor(Color.TRANSPARENT);
	        	holder.amount.setBackgroundColor(Color.TRANSPARENT);
	        	holder.actName.setTypeface(fontNormal,Typeface.NORMAL);
	        	holder.amount.setTypeface(fontNormal,Typeface.NORMAL);
	        }
	        
	        // The amount is set after styling, for every row whether new or reused.
	        holder.amount.setText(searchArrayList.get(position).getAmount());

		      return convertView;

	    }//end view-----------------------------

	 }//end MyCustomBaseAdapter()-------------------------------
 
}
