/*
 * Builds a yearly profit report screen: it reads one year's ledger database, filters its rows by a
 * month or day range and a type, and nets the amounts per account code. buildResults runs two
 * passes over the same sorted query cursor. The first pass collects credit-minus-debit totals for
 * one prefix group of accounts and the second collects debit-minus-credit totals for another, and
 * each group ends in a subtotal before a final difference row. The rows go both to a ListView
 * through MyCustomBaseAdapter and to reportTable, which createPdf later writes out. The year
 * button's text picks which database file is opened, so changing it through the context menu and
 * then calling refreshList reloads everything.
 */
package pocket.act2;

import android.app.Activity;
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
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class ProfitSheet2 extends Activity
{	
	/**
	 * Opened again on every buildResults call for the year shown on the year button; set to null
	 * when opening fails, which makes buildResults return an empty list.
	 */
	private SQLiteDatabase db;		
	Cursor cursor;
	/**
	 * Seven-column working table rebuilt by each buildResults call; column 3 holds the account
	 * code, column 4 the row label and column 6 the formatted amount.
	 */
	MatrixCursor profitTable;
	/**
	 * Four-column copy of the report (code, label, amount, style flag) filled at the end of
	 * buildResults and read only by createPdf, so it stays null until the list has been built
	 * once.
	 */
	MatrixCursor reportTable;
	ListView resultList;
	Typeface normalFont;
	Typeface thaiFont;
	Typeface boldFont;		
	Button monthLabelButton;
	Button monthButton;
	Button yearButton;
	ReturningValues menuValues;
	String title = "";
	LinearLayout submenu;
	Menu4Activity subMenuController;	
	/**
	 * Chooses which list onCreateContextMenu fills and which button onContextItemSelected updates;
	 * it is set each time a context menu opens.
	 */
	String pickerTarget = "";
	int textSize = 17;
	/**
	 * Set from a context menu pick and placed inside the date filter when the day-range mode is
	 * active.
	 */
	String selectedMonth;
	int currentDay;
	int currentMonth;
	Spinner startMonthSpinner;
	Spinner endMonthSpinner;
	String pendingText = "";
	String extraText = "";
	String pendingLabel = "";
	/**
	 * Concatenated into the where clause by buildResults as the two ends of the selected range.
	 */
	String startMonth = "";
	String endMonth = "";	
	CreatePdfFile pdfCreator ;
	String[] monthNames;

	/**
	 * Multiplier read from preferences and applied to the submenu margin in onCreate.
	 */
	double scale;
	/**
	 * Scratch sums shared by both passes of buildResults; they are reset to zero at the start of
	 * each account-code group.
	 */
	double debitTotal = 0.0d;
	double creditTotal = 0.0d;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
	    super.onCreate(savedInstanceState);    
	    setContentView(R.layout.profit_sheet2);
	    
	    pdfCreator = new CreatePdfFile(this);
	    // The preference must hold an integer string; getPreference falls back to an empty string,
	    // and parseInt throws on that.
	    textSize = Integer.parseInt(getPreference(FontsOverride.decode("")));    	    

	    String scaleStr = getPreference(CustomDialog2BtnEditText.decode(""));
		scale = Double.parseDouble(scaleStr);
		
		Calendar calendar = Calendar.getInstance();
		currentDay = calendar.get(Calendar.DAY_OF_MONTH);
		// Calendar.MONTH is zero-based, so adding 1 gives 1 to 12, which matches the spinner index
		// because slot 0 of monthNames is blank.
		currentMonth = calendar.get(Calendar.MONTH) + 1;
		
		// กำหนดฟอนต์ 
		loadFonts();

		// ตั้งค่าหัวเรื่อง
		SetCustom setCustom = new SetCustom(this);
		setCustom.titleBar(title, FontsOverride.decode(""));
	           
		// type spinner     
	    final String[] typeNames = new String[] {CustomDialog2BtnEditText.decode(""), FontsOverride.decode(""), 
	    		CustomDialog2BtnEditText.decode(""), FontsOverride.decode("") };

	    // select spinner item
	    final Spinner typeSpinner = (Spinner) findViewById(R.id.spType);
	    String fontKey = "";
	    MyArrayAdapter typeAdapter = new MyArrayAdapter(this, android.R.layout.simple_spinner_item, typeNames, fontKey);
	    typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    
	    // Position 2 is the default type; buildResults maps positions 0 to 3 to different where
	    // fragments.
	    typeSpinner.setAdapter(typeAdapter);    	    		    typeSpinner.setSelection(2);    	    

	    // button กำหนด ขนาดตัวอักษร และ ฟอนต์
	    monthButton = (Button) findViewById(R.id.BtnMonth);
	    setTextSize(monthButton, textSize);    	    
	    // Hidden from view but still registered, so a context menu can open for it if it is shown.
	    monthButton.setVisibility(View.GONE);
		registerForContextMenu(monthButton);
			
		yearButton = (Button) findViewById(R.id.BtnYear);
		yearButton.setTypeface(normalFont);
	    setTextSize(yearButton, textSize);  
		// This text is later trimmed and used by openDatabase to choose the year's database, so it
		// must be a year string.
		yearButton.setText(((MyPocketAct) getApplication()).getWorkingYear());
		registerForContextMenu(yearButton);
		
		styleButtons();
	    
		// subMenu show sub menu selection list
	    Button menuBtn = (Button) findViewById(R.id.BtnMenuOption);
        menuBtn.setTypeface(normalFont);
		setTextSize(menuBtn, textSize - 2);
		menuBtn.setTextColor(Color.GRAY);
		menuBtn.setOnClickListener(new ProfitSheet2ClickListener(this));
		    
		// List Result / Items selection listener
		resultList = (ListView) findViewById(R.id.srListView);

		resultList.setTextFilterEnabled(true);

		resultList.setOnItemClickListener(new ItemClickListener(this));
	    
	    typeSpinner.setOnItemSelectedListener(new ProfitSheet2MonthListener(this));
	
	    // Must be assigned before rebuildMonthSpinners runs, because that method reads this
	    // button's text to choose the month or day list.
	    monthLabelButton = (Button) findViewById(R.id.BtnMonthLb);
	    
	    monthNames = new String[] {"", CustomDialog2BtnEditText.decode(""), FontsOverride.decode(""), CustomDialog2BtnEditText.decode(""),
	    		FontsOverride.decode(""), CustomDialog2BtnEditText.decode(""), FontsOverride.decode(""), CustomDialog2BtnEditText.decode(""), FontsOverride.decode(""),
	    		CustomDialog2BtnEditText.decode(""), FontsOverride.decode(""), CustomDialog2BtnEditText.decode(""), FontsOverride.decode(""), " " };

	    startMonthSpinner = (Spinner) findViewById(R.id.spMonth);
	    MyArrayAdapter monthAdapter = new MyArrayAdapter(this, android.R.layout.simple_spinner_item, monthNames, fontKey);
	    monthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    startMonthSpinner.setAdapter(monthAdapter);
	    // select current (เลือกเดือนนี้เอง)
	    startMonthSpinner.setSelection(currentMonth);

	    endMonthSpinner = (Spinner) findViewById(R.id.spMonth2);
	    monthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    // Both spinners share one adapter, so they always offer the same entries.
	    endMonthSpinner.setAdapter(monthAdapter);
	    endMonthSpinner.setSelection(currentMonth); // select current (เลือกเดือนนี้เอง)		     
	    
	    // Replaces the adapters set just above with ones matching the current label mode, and
	    // reselects the current month or day.
	    rebuildMonthSpinners();
	    
	    
	    // Listeners are attached after the spinners are rebuilt, so they are not attached while
	    // the selections are first being set up.
	    startMonthSpinner.setOnItemSelectedListener(new ProfitSheetMonthSelectListener(this));
	    endMonthSpinner.setOnItemSelectedListener(new EndMonthSelectedListener(this));
	    monthLabelButton.setOnLongClickListener(new MonthLabelLongClickListener(this));
	    
			
		// submenu selection mode init
		submenu = (LinearLayout) findViewById(R.id.submenu);
		submenu.setVisibility(View.GONE);
		
		RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams)submenu.getLayoutParams();
		
		final int dps = 30;
		final float density = getResources().getDisplayMetrics().density;
		// Converts 30 dp to pixels with rounding; at density 2.0 this is 60.5, truncated to 60,
		// and with scale 1.5 the margin becomes 90.
		int pixels = (int) (dps * density + 0.5f);
		int margin = (int) Math.round(pixels * scale);
		rlp.setMargins(margin, margin, margin, margin);

		submenu.setLayoutParams(rlp);

		// sub menu controller
		subMenuController = new Menu4Activity(this, submenu);
	}
	
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) 
	{ 
		super.onCreateContextMenu(menu, v, menuInfo);		
		// The view is compared by identity with the looked-up button to tell which button opened
		// the menu.
		if (v == (Button) findViewById(R.id.BtnYear))
		{
			pickerTarget = "";
		} 
		
		if (v == (Button) findViewById(R.id.BtnMonth))
		{
			pickerTarget = "";
		} 
		

		menuValues = new ReturningValues(this);			
		menu.setHeaderTitle(menuValues.convertToSpan(CustomDialog2BtnEditText.decode("")));
		// Removes any items left from an earlier opening before the year or month items are added
		// again.
		menu.clear();
		
		Calendar calendar = Calendar.getInstance();
		// fill context menu with the years down to 2008
		if (pickerTarget.equals(""))
		{			
			int currentYear = calendar.get(Calendar.YEAR);    			
			// Adds one item per year, from the current year down to 2008 inclusive.
			for (int i=currentYear; i > 2007; i--)
			{
				menuValues = new ReturningValues(this);
				menuValues.setStringValue(Integer.toString(i));
				// getMajorVersion returns text such as "4" for release "4.4.2"; from major version
				// 5 up the styled span is added, and below it the plain string.
				double version = Double.parseDouble(getMajorVersion());
				if (version >= 5) 
				{
					menu.add(0, v.getId(), 0, menuValues.getSpanValue()); 					
				} else 
				{
					menu.add(0, v.getId(), 0, menuValues.getStringValue());					
				}
			}				
		}
		if (pickerTarget.equals(""))
		{			
			// Adds month numbers 1 to 12 as items, using the same version switch as the year list.
			for (int i=0; i < 12; i++)
			{

				menuValues = new ReturningValues(this);
				menuValues.setStringValue(Integer.toString(i+1));    		
				if (i < 9)
				{
					menuValues.setStringValue("" + Integer.toString(i+1));
				}			    		
				double version = Double.parseDouble(getMajorVersion());
				if (version >= 5) 
				{
					menu.add(0, v.getId(), 0, menuValues.getSpanValue());
				} else 
				{
					menu.add(0, v.getId(), 0, menuValues.getStringValue());
				}
			}
		}	
	} 	
	
	@Override
	public boolean onContextItemSelected(MenuItem item)
	{
		// Titles made of a single space are ignored and reported as not handled, so nothing
		// changes and no refresh happens.
		if (!item.getTitle().toString().equals(" "))
		{
			if (pickerTarget.equals(""))
			{
				((Button) findViewById(R.id.BtnYear)).setText(item.getTitle().toString().trim());
			} else
			if (pickerTarget.equals(""))
			{
				((Button) findViewById(R.id.BtnMonth)).setText(CustomDialog2BtnEditText.decode("") + item.getTitle().toString().trim());
				selectedMonth = item.getTitle().toString().trim();
			}
			// Reloads the report so the new year or month takes effect; a changed year also
			// switches the database file.
			refreshList();
			return true;
		}
		return false;
	}
	
	/**
	 * Binds SearchResults rows to profit_row views, reusing recycled rows through a
	 * ProfitRowHolder stored as the view tag.
	 */
	public class MyCustomBaseAdapter extends BaseAdapter 
	{
	    private ArrayList<SearchResults> searchArrayList;

	    private LayoutInflater mInflater;
	    
	    String prefix;
	    
	    public MyCustomBaseAdapter(Context context, ArrayList<SearchResults> results) 
	    { 
	    	searchArrayList = results;
	        mInflater = LayoutInflater.from(context);
	
	        // Reloads the outer activity's font fields from the application, which getView then
	        // uses for every row.
	        loadFonts();
	        
	        prefix = "";
	     }
	
	    @Override
	    public int getCount() 
	    {
	        return searchArrayList.size();
	    }
	
	    @Override
	    public Object getItem(int position) 
	    {
	        return searchArrayList.get(position);
	    }
	
	    @Override
	    public long getItemId(int position) 
	    {
	        // The position doubles as the id, since the rows have no key of their own.
	        return position;
	    }
	
	    @Override
	    public View getView(int position, View convertView, ViewGroup parent) 
	    {
	    	 View view = convertView;
	    	 ProfitRowHolder holder;

	         // Only a new inflation finds the two TextViews; recycled views get them back from the
	         // tag.
	         if (convertView == null) 
	         {
	        	 // new layout
	             view = mInflater.inflate(R.layout.profit_row, null);
	             
	        	 holder = new ProfitRowHolder(this);
	        
	             holder.labelView = (TextView) view.findViewById(R.id.ActName);
	             holder.valueView = (TextView) view.findViewById(R.id.Amount);

	            view.setTag( holder );
	    	 }
	         else
	         {
		     	 // get from view's tag
	             holder = (ProfitRowHolder) view.getTag();
	         }	      

	          // The size is set on every bind because recycled views may carry another row's
	          // settings.
	          setTextSize(holder.labelView, textSize + 1);
	          holder.labelView.setText( searchArrayList.get(position).getActName() );    					
	          holder.valueView.setText( searchArrayList.get(position).getAmount() );    					
	     
	          setTextSize(holder.valueView, textSize + 1);
	
	          // Each branch sets both background and typeface, because a recycled view keeps the
	          // styling of the row it showed before; the label text decides between the dark
	          // highlighted style, plain bold, and normal text.
	          if ( holder.labelView.getText().toString().trim().equals(CustomDateFormat.decode(""))
	        		||  holder.labelView.getText().toString().trim().equals(GetDevice.decode("")) )
	          {
	          	holder.labelView.setTypeface(normalFont, Typeface.BOLD);
	          	holder.valueView.setTypeface(normalFont, Typeface.BOLD);

	          	holder.labelView.setBackgroundColor(Color.DKGRAY);
	          	holder.valueView.setBackgroundColor(Color.DKGRAY);

	          } else if ( holder.labelView.getText().toString().trim().equals(CustomDateFormat.decode("")) 
	        		  ||  holder.labelView.getText().toString().trim().equals(GetDevice.decode("")) )
	          {
	          	holder.labelView.setTypeface(normalFont, Typeface.BOLD);
	          	holder.valueView.setTypeface(normalFont, Typeface.BOLD);
	          	holder.labelView.setBackgroundColor(Color.TRANSPARENT);
	          	holder.valueView.setBackgroundColor(Color.TRANSPARENT);
	          	
	          } else if ( holder.labelView.getText().toString().trim().equals(CustomDateFormat.decode("")) 
		        		||  holder.labelView.getText().toString().trim().equals(GetDevice.decode("")) )
	          {
	          	holder.labelView.setBackgroundColor(Color.TRANSPARENT);
	          	holder.valueView.setBackgroundColor(Color.TRANSPARENT);  
	          	holder.labelView.setTypeface(normalFont, Typeface.BOLD);
	          	holder.valueView.setTypeface(normalFont, Typeface.BOLD);
	          	
			  } else
			  {
			  	holder.labelView.setBackgroundColor(Color.TRANSPARENT);
			  	holder.valueView.setBackgroundColor(Color.TRANSPARENT);
			  	holder.labelView.setTypeface(normalFont, Typeface.NORMAL);
			  	holder.valueView.setTypeface(normalFont, Typeface.NORMAL);
			  } 

		return view;

	    }
	}			

	/**
	 * Holds one display row: the label and the already formatted amount text.
	 */
	public class SearchResults 
	{
	    private String actName = "";
	    private String amount = "";

	    public void setAmount(String amount) { this.amount = amount; }
	
	    public String getActName() 
	    { 
	    	return actName; 
	    }
	
	    public String getAmount() {	return amount; }
	
	    public void setActName(String actName) 
	    {
	        this.actName = actName;
	    }
	}
	
	/**
	 * Builds the report rows for the current year, range and type, fills profitTable and
	 * reportTable as side effects, and returns the rows for the list adapter.
	 */
	private ArrayList<SearchResults> buildResults()
	{
		reportTable = new MatrixCursor(new String[] {FontsOverride.decode(""),
				CustomDialog2BtnEditText.decode(""), FontsOverride.decode(""),
				CustomDialog2BtnEditText.decode("")});
		String where = "";
        double incomeTotal = 0;
        double expenseTotal = 0;
		
		Spinner typeSpinner = (Spinner) findViewById(R.id.spType);
		int selectedType = typeSpinner.getSelectedItemPosition();

	    Button yearButton = (Button) findViewById(R.id.BtnYear);
		yearButton.setTypeface(normalFont);
		String yearStr = yearButton.getText().toString(); 
		
		// The month-label mode filters on year plus start and end months; the other mode also
		// includes selectedMonth so that the range runs over days within that month.
		if (monthLabelButton.getText().toString().equals(FontsOverride.decode("")) )
			where = where + CustomDialog2BtnEditText.decode("") + yearStr + FontsOverride.decode("") + startMonth + CustomDialog2BtnEditText.decode("") + yearStr + FontsOverride.decode("") + endMonth + CustomDialog2BtnEditText.decode("");
		else
	    if (monthLabelButton.getText().toString().equals(FontsOverride.decode("")) )	    		      
			where = where + CustomDialog2BtnEditText.decode("") + yearStr + FontsOverride.decode("") + selectedMonth + CustomDialog2BtnEditText.decode("") + startMonth + FontsOverride.decode("") + yearStr + CustomDialog2BtnEditText.decode("") + selectedMonth + FontsOverride.decode("") + endMonth + CustomDialog2BtnEditText.decode("");

	    // Adds the fragment for the selected type position; a position outside 0 to 3 adds nothing
	    // here.
	    if (selectedType == 0)
		    where = where + FontsOverride.decode("");
	    else
	    if (selectedType == 1)
		    where = where + CustomDialog2BtnEditText.decode("");
		else
	    if (selectedType == 2)
			where = where + FontsOverride.decode("");
		else
	    if (selectedType == 3)
			where = where + CustomDialog2BtnEditText.decode("");

	    where = where + FontsOverride.decode("");
	    		
		openDatabase();
		// When the database cannot be opened, an empty list is returned and both tables keep
		// whatever they held before.
		if (db == null) return new ArrayList<SearchResults>();
		
		// Column indices used below: 0 to 3 are date, a second field, document number and account
		// code, 9 is the entry type and 10 is the amount.
		cursor = db.query( CustomDialog2BtnEditText.decode(""),
		new String[] {FontsOverride.decode(""),
				CustomDialog2BtnEditText.decode(""),
				FontsOverride.decode(""),
				CustomDialog2BtnEditText.decode(""),
				FontsOverride.decode(""),
				CustomDialog2BtnEditText.decode(""),
				FontsOverride.decode(""),
				CustomDialog2BtnEditText.decode(""),
				FontsOverride.decode(""),
				CustomDialog2BtnEditText.decode(""),
				FontsOverride.decode("")},
		where, null, null, null, CustomDialog2BtnEditText.decode(""));
		
		int rows = cursor.getCount();
		
		cursor.moveToPosition(0);
		// Hands the cursor to the activity so it is closed along with it.
		startManagingCursor(cursor);

		// result rows: one per account code, with subtotals and a final difference
		profitTable = new MatrixCursor(new String[]{FontsOverride.decode(""), CustomDialog2BtnEditText.decode(""), FontsOverride.decode(""), CustomDialog2BtnEditText.decode(""),
				FontsOverride.decode(""), CustomDialog2BtnEditText.decode(""), FontsOverride.decode("")});

		// Opening heading row for the first group; its blank amount later fails to parse and is
		// kept as it is.
		profitTable.addRow(new String[] { CustomDialog2BtnEditText.decode(""), "", "", "", FontsOverride.decode(""), "", "" });
		
		// first pass: total per account code
		for (int i=0; i<rows; ++i) 		                  
		{
			cursor.moveToPosition(i);
			String date = cursor.getString(0);

			String coordinateN = cursor.getString(1);

			String docNo = cursor.getString(2);

			String accountCode = cursor.getString(3);

			String accountName = lookupAccountName(accountCode);    			

			String sameCode = accountCode;
			String curType = cursor.getString(9);
			// Each group starts from zero; the fields keep the last group's sums after the loop
			// ends.
			debitTotal = 0.0d;
			creditTotal = 0.0d;

			// Reads rows while the account code stays the same, so the grouping assumes equal
			// codes are adjacent in the query order; a code split apart in the order produces more
			// than one row.
			while ( sameCode.equals(accountCode) )
			{
				if (curType.equals(CustomDialog2BtnEditText.decode("")) )
					debitTotal = debitTotal + roundToCents(cursor.getDouble(10));
				else
				if (curType.equals(FontsOverride.decode("")) )
					creditTotal = creditTotal + roundToCents(cursor.getDouble(10));     					

				// Example with codes A, A, B: starting at i=0 the loop reads rows 0 and 1, sees B
				// at i=2 and stops, then i becomes 1 and the for loop's increment brings it to 2,
				// so row B is read next.
				i = i + 1;
				if (i != rows)
				{
					cursor.moveToPosition(i);
					sameCode = cursor.getString(3);
					curType = cursor.getString(9);
				} else
				{
					// Past the last row, no cursor row is read; sameCode is replaced so that the
					// loop ends.
					sameCode = CustomDialog2BtnEditText.decode("");
				}
			}
			i = i  - 1;
			// now fill out one row
			String entryTotal = formatAmount( roundToCents(creditTotal - debitTotal) );
			// Groups whose net rounds to zero are left out of the table and out of incomeTotal.
			if ( roundToCents(debitTotal - creditTotal) != 0 )
			{
				// Only codes with this prefix belong to the first group; other codes are summed
				// but then dropped.
				if ( accountCode.startsWith(FontsOverride.decode("")) )
				{   	    		    		
					profitTable.addRow(new String[]{date, coordinateN, docNo, accountCode, accountName, curType, entryTotal });
					incomeTotal = incomeTotal + creditTotal - debitTotal;
				}
			}  	    		    	      
		} // end for loop		
		
		// Subtotal row for the first group, followed by a blank spacer row and the heading of the
		// second group.
		profitTable.addRow(new String[] { CustomDialog2BtnEditText.decode(""), "", "", "", FontsOverride.decode(""), "", formatAmount( roundToCents(incomeTotal) ) });   		    
		profitTable.addRow(new String[] { CustomDialog2BtnEditText.decode(""), "", "", "", "", "", "" });   		    

		profitTable.addRow(new String[] { FontsOverride.decode(""), "", "", "", CustomDialog2BtnEditText.decode(""), "", "" });   		    

		// second pass: total per account code, opposite sign
		for (int i=0; i<rows; ++i) 		                  
		{
			// Same grouping walk over the same cursor, with the type roles swapped so that the net
			// comes out as debit minus credit.
			cursor.moveToPosition(i);
			String date = cursor.getString(0);
	
			String coordinateN = cursor.getString(1);
	
			String docNo = cursor.getString(2);
	
			String accountCode = cursor.getString(3);
	
			String accountName = lookupAccountName(accountCode);
	
			String sameCode = accountCode;
			String curType = cursor.getString(9);
			debitTotal = 0.0d;
			creditTotal = 0.0d;
	
			while ( sameCode.equals(accountCode) )
			{
				if ( curType.equals(FontsOverride.decode("")) )
					debitTotal = debitTotal + roundToCents(cursor.getDouble(10));
				else
				if (curType.equals(CustomDialog2BtnEditText.decode("")) )
					creditTotal = creditTotal + roundToCents(cursor.getDouble(10));     					
	
				i = i + 1;
				if (i != rows)
				{
					cursor.moveToPosition(i);
					sameCode = cursor.getString(3);
					curType = cursor.getString(9);
				} else
				{
					sameCode = FontsOverride.decode(""); // exit loop
				}
			}
			i = i  - 1;
			// now fill out one row
			String entryTotal = formatAmount( roundToCents(debitTotal - creditTotal) );
			// Keeps nonzero nets for codes with the second group's prefix and adds them to
			// expenseTotal.
			if ( roundToCents(debitTotal - creditTotal) != 0 && accountCode.startsWith(CustomDialog2BtnEditText.decode("")) )
			{
				{   	    		    		
					profitTable.addRow(new String[] { date, coordinateN, docNo, accountCode, accountName, curType, entryTotal }); 
					expenseTotal = expenseTotal + debitTotal - creditTotal;
				}
			}  	    		    	      
		} // end for loop		
		
		profitTable.addRow(new String[] { FontsOverride.decode(""), "", "", "", CustomDialog2BtnEditText.decode(""), "", formatAmount( roundToCents(expenseTotal) ) });   		    
		profitTable.addRow(new String[] { FontsOverride.decode(""), "", "", "", "", "", " "});
		// Final difference: for example, incomeTotal 1500.00 and expenseTotal 400.00 give 1100.00
		// before formatting.
		profitTable.addRow(new String[] { CustomDialog2BtnEditText.decode(""), "", "", FontsOverride.decode(""), CustomDialog2BtnEditText.decode(""), "", formatAmount( roundToCents(incomeTotal - expenseTotal) ) });
		profitTable.addRow(new String[] { FontsOverride.decode(""), "", "", "", "", "", " "});
		
		ArrayList<SearchResults> results = new ArrayList<SearchResults>();
		SearchResults sr = null;
		// Converts every profitTable row, headings and spacers included, into a SearchResults
		// entry for the list.
		for (int i=0; i<profitTable.getCount(); ++i) 
		{	    	  
			profitTable.moveToPosition(i);	    	    	  
			sr = new SearchResults();
			
			sr.setActName( profitTable.getString(4).trim() + CustomDialog2BtnEditText.decode("") );
			String amountStr = profitTable.getString(6).trim();
			try 
		    {
				// Amounts that parse to zero once one character is stripped are shown with a
				// replacement text; blank amounts throw here and are kept unchanged.
				if ( Double.parseDouble(amountStr.replace(FontsOverride.decode(""), "")) == 0.0 )
					amountStr = CustomDialog2BtnEditText.decode("");	
		    } catch (Exception err)
		    {
				// do nothing
		    }
			sr.setAmount(amountStr + FontsOverride.decode(""));
			results.add(sr);
		}

		// Copies each row into reportTable with a fourth column flag chosen by comparing the label
		// against the heading and total texts.
		for (int i=0; i<profitTable.getCount(); ++i) 
		{	    	  
			profitTable.moveToPosition(i);	    	    	  

			if ( !profitTable.getString(4).equals(CustomDialog2BtnEditText.decode("")) 
					&& !profitTable.getString(4).equals(FontsOverride.decode("")) 
					&& !profitTable.getString(4).equals(CustomDialog2BtnEditText.decode(""))
					&& !profitTable.getString(4).equals(FontsOverride.decode("")) 
					&& !profitTable.getString(4).trim().equals(CustomDialog2BtnEditText.decode("")) 
					&& !profitTable.getString(4).trim().equals(FontsOverride.decode(""))
				 )
			{    					 
				reportTable.addRow(new String[] { profitTable.getString(3), profitTable.getString(4),
						profitTable.getString(6), FontsOverride.decode("")});
			} else
			if ( !profitTable.getString(4).equals(CustomDialog2BtnEditText.decode("")) 
					&& !profitTable.getString(4).equals(FontsOverride.decode("")))
			{
				if ( profitTable.getString(4).trim().equals(FontsOverride.decode("")) 
						|| profitTable.getString(4).trim().equals(CustomDialog2BtnEditText.decode("")))
				{
					reportTable.addRow(new String[] { profitTable.getString(3), profitTable.getString(4),
					profitTable.getString(6), FontsOverride.decode("")});
				} else
				{
					reportTable.addRow(new String[] { profitTable.getString(3), profitTable.getString(4),
					profitTable.getString(6), CustomDialog2BtnEditText.decode("")});
				}
			} else
			{    
				reportTable.addRow(new String[] { profitTable.getString(3), profitTable.getString(4),
				profitTable.getString(6), CustomDialog2BtnEditText.decode("")});
			}
		}
	    
		return results;		      
	} // end buildResults()
    
    // style button labels
    private void styleButtons()
    {
        Button btn = (Button) findViewById(R.id.BtnTitleLb);
        setTextSize(btn, textSize + 2);
        btn.setTypeface(normalFont,  Typeface.BOLD);
        
        btn = (Button) findViewById(R.id.BtnMonthLb); // button
        btn.setTypeface(normalFont);
        setTextSize(btn, textSize);
        btn.setTextColor(getResources().getColor(R.color.Gold));

        
        btn = (Button) findViewById(R.id.BtnTypeLb);        
        btn.setTypeface(normalFont);
        setTextSize(btn, textSize);
        
        btn = (Button) findViewById(R.id.BtnMonthLb2);
        btn.setTypeface(normalFont);
        setTextSize(btn, textSize);

        btn = (Button) findViewById(R.id.BtnYear);
        setTextSize(btn, textSize);    
        btn.setTextColor(getResources().getColor(R.color.Gold));
        
        btn = (Button) findViewById(R.id.BtnMonth);
        setTextSize(btn, textSize);
        btn.setTextColor(getResources().getColor(R.color.Gold));
    }    
	
	private void showError (String heading, String message)
	{
		// Shows a modal dialog under the activity's title, with the given heading and message.
		new MessageBox(this).Ok(this, title, heading, message);	         
	}

	private void showMessage (String messageBrief)
	{
		new MessageBox(this).Long(messageBrief);         
	}	
	
	
	private void loadFonts()
	{
			
		// All three typefaces come from the application object, so every screen that uses it
		// shares the same fonts.
		normalFont = ((MyPocketAct) getApplication()).getFontNormal();
		boldFont = ((MyPocketAct) getApplication()).getFontBold();
		thaiFont = ((MyPocketAct) getApplication()).getThaiFont1();
	}
	

	private void openDatabase()
	{
	    AccountDbHelper dbHelper = new AccountDbHelper(this);
	    Button yearButton = (Button) findViewById(R.id.BtnYear);
	    // The year text picks which database file the helper opens.
	    String yearStr = yearButton.getText().toString().trim();

		try 
		{
		    db = dbHelper.openDataBase(yearStr);		    
		  
		} catch (SQLException sqle)
		{       	
			// Clearing db here lets buildResults detect the failure after the error dialog is
			// shown.
			db = null;
      	  	showError (CustomDialog2BtnEditText.decode(""), FontsOverride.decode(""));      		            
			
		}
		
	}	
	
	// set text size + font(global for every item)
	private void setTextSize(TextView view, int size)
	{
		// Applies both the size and the shared font through SetFont.
		SetFont setFont = new SetFont(this);
		setFont.Size(view, size, title);	
	}
	
	private String getPreference(String key)
	{
		SharedPreferences preferences;
		preferences = getSharedPreferences( CustomDialog2BtnEditText.decode(""), Context.MODE_PRIVATE);
		// Missing keys give an empty string, which callers parse without a check.
		return preferences.getString(key, "");
	}		
		
	private String formatAmount (double amount)
	{ 
		
        // Formats with a DecimalFormat built from a decoded pattern; every amount cell in the
        // report passes through here.
        DecimalFormat formatter = new DecimalFormat( CustomDialog2BtnEditText.decode("") );
		return formatter.format(amount);			
	}
	
	private String formatNumber (double amount)
	{ 
		// Uses the default locale's number format, including its grouping separators.
		NumberFormat formatter = NumberFormat.getInstance();
	    return formatter.format( amount );
	}

    private double roundToCents(double amount)
    {
    	// Example: 3.14159 times 100 is 314.159, Math.round gives 314, and dividing by 100 returns
    	// 3.14.
    	amount = Math.round(amount * 100);
    	return amount/100;
    }	  
    
    private void doNothing ()
    {
    	// do nothing
    }	    
	
	@Override
    public boolean onCreateOptionsMenu(Menu menu) 
	{
        // Returning true lets the options menu display, although no items are added to it.
        return true;
    }
	
	// menu item selection listener (like <checkbox> listener)	
	@Override 
	public boolean onOptionsItemSelected(MenuItem item) 
	{ 
		item.getItemId();
		// Returning false leaves every menu item unhandled, so the default handling applies.
		return false;
	} 

	@Override
	public void onConfigurationChanged(Configuration newConfig) 
	{
	    super.onConfigurationChanged(newConfig);
	}			
    
    public void createPdf()
    {
        // Output goes to a path under external storage, so the file can only be written when that
        // storage is available.
        String sdDir = Environment.getExternalStorageDirectory().toString() + CustomDialog2BtnEditText.decode("");        
        String pdfFileName = FontsOverride.decode("");
        
        // The file must be created before any content is added, and closeDoc must run before
        // showPdfFile opens the result.
        pdfCreator.createFile(sdDir, pdfFileName);
        
		// prepare and feed data to PDF creator        
        String yearTitle = CustomDialog2BtnEditText.decode("") + monthLabelButton.getText().toString() + " " + startMonthSpinner.getSelectedItem() +
        						FontsOverride.decode("") + endMonthSpinner.getSelectedItem() + CustomDialog2BtnEditText.decode("") + yearButton.getText().toString();

        
        pdfCreator.addParagraph(yearTitle, FontsOverride.decode(""), CustomDialog2BtnEditText.decode(""), true);		

		float[] pdfWidths = new float[] {2.0f, 6.0f, 2.0f};
		
		// prepare header
		String[] headerValues = new String[] {FontsOverride.decode(""), 
										 CustomDialog2BtnEditText.decode(""), 
										 FontsOverride.decode("")};
		// prepare footer
		String[] totalValues = new String[] { CustomDialog2BtnEditText.decode(""), FontsOverride.decode(""), CustomDialog2BtnEditText.decode("") };
		
		// reportTable comes from the last buildResults call, so createPdf needs refreshList to
		// have run at least once; the three widths match the three header and total values.
		pdfCreator.addTable(pdfWidths, headerValues, totalValues,  reportTable, false, false);

        pdfCreator.closeDoc();
        pdfCreator.showPdfFile();    	
    }    
    
    // look up the account name for an account code
    private String lookupAccountName(String accountCode)
    {
    	String accountName;
    	
        // Looks up the account by putting the code straight into the where text; it needs db to be
        // open, which buildResults ensures before calling.
        Cursor cursorAccount = db.query(FontsOverride.decode(""),  
                                new String[] {CustomDialog2BtnEditText.decode(""), FontsOverride.decode(""), CustomDialog2BtnEditText.decode("") } ,
                                FontsOverride.decode("") + accountCode + CustomDialog2BtnEditText.decode("" ) , null, null, null, FontsOverride.decode(""));           

    	// Unknown codes give an empty name, and the cursor is closed on both paths.
    	if (cursorAccount.getCount() == 0)        	                             
    	{
    	    cursorAccount.close();
    	    return "";                     
    	}
    	    
        cursorAccount.moveToPosition(0);         
        accountName = cursorAccount.getString(2);          
        cursorAccount.close();
               	
    	return accountName;           	
    }    
    
    // set spinner month dynamically
    final void rebuildMonthSpinners()
    {
	   // The label text picks the mode: month names for a range of months, or day numbers 1 to 31
	   // for a range of days.
	   boolean byMonth = monthLabelButton.getText().toString().equals(FontsOverride.decode(""));
	   
	   if ( byMonth){  	    	  
		    monthNames = new String[] {"", CustomDialog2BtnEditText.decode(""), FontsOverride.decode(""), CustomDialog2BtnEditText.decode(""),
		    		FontsOverride.decode(""), CustomDialog2BtnEditText.decode(""), FontsOverride.decode(""), CustomDialog2BtnEditText.decode(""), FontsOverride.decode(""),
		    		CustomDialog2BtnEditText.decode(""), FontsOverride.decode(""), CustomDialog2BtnEditText.decode(""), FontsOverride.decode(""), " " };
	   }	   
	else
	{
		   // days 1 to 31
		    monthNames = new String[ 32 ];
		    // Slot 0 is a placeholder, so index i stands for day i and setSelection(currentDay)
		    // lands on today.
		    monthNames[0] = " ";
		    for(int i=1; i < 32; i++){
				if(i < 10)
					monthNames[i] = "" + Integer.toString(i);
				else
					monthNames[i] = Integer.toString(i);			            	
		    }   	   
	}
	
    startMonthSpinner = (Spinner) findViewById(R.id.spMonth);
    String fontKey = "";
    MyArrayAdapter monthAdapter = new MyArrayAdapter(this, android.R.layout.simple_spinner_item, monthNames, fontKey);
    monthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    // A new adapter replaces the old one, so the previous selection is lost and is set again just
    // below.
    startMonthSpinner.setAdapter(monthAdapter);      
    
    // select current (เลือกเดือนนี้เอง)
    startMonthSpinner.setSelection(byMonth ? currentMonth : currentDay);
    
    endMonthSpinner = (Spinner) findViewById(R.id.spMonth2);
    monthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    endMonthSpinner.setAdapter(monthAdapter);
    endMonthSpinner.setSelection(byMonth ? currentMonth : currentDay); // select current (เลือกเดือนนี้เอง)        		
    }    	    
    
	private String getMajorVersion()
	{
		String ver = Build.VERSION.RELEASE;
		int dot = ver.indexOf('.');
		// Takes the text before the first dot, so "4.4.2" gives "4"; a release with no dot is
		// returned whole.
		return dot > 0 ? ver.substring(0, dot) : ver;
	}      

    final void refreshList()
    {    	    			
		// Rebuilds the data from the database and installs a new adapter each time, rather than
		// updating the old one.
		ArrayList<SearchResults> results = buildResults();
		// assign list view using base adapter
		resultList.setAdapter( new MyCustomBaseAdapter(this, results) );    		
    }

}
