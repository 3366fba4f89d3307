/*
 * Records lottery tickets in a local SQLite table, marks them with a price in or out, and lets the
 * user browse or filter the stored tickets in a list. onCreate opens the database, wires the
 * inputs and listener objects, and scales fonts and sizes from stored preferences. It then fills
 * the list through refreshList, which runs searchLotto and hands its rows to MyCustomBaseAdapter.
 * Saving goes through saveAndRecordPrice, which picks insertLotto, saveLotto or updateLotto from
 * the radio and checkbox state, then records the price in a ten-slot ring kept in shared
 * preferences. Ticket numbers arrive by typing or from a barcode scan handled in onActivityResult;
 * each write path looks the ticket up by period, number and set before touching the table, and
 * rebuilds the list afterwards.
 */
package pocket.act2;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.gesture.GestureLibrary;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The listener objects built in onCreate are constructed with this instance; its package-visible
 * and public methods are the entry points reachable from outside the class.
 */
public class LotteryCard extends Activity {

	Menu4Activity myMenu = null;	
	
	Typeface normalFont;
	Typeface boldFont;

	EditText prizeDateInput;

	EditText periodInput;

	EditText numberInput;

	Button   scanButton;
	
	Button   saveButton;
	
	EditText searchInput;
	
	EditText setNoInput;

    AutoCompleteTextView  priceInput;

	RadioGroup operRadioGroup;
	
	RadioButton outRadio;
	
	RadioButton inRadio;

	RadioGroup searchRadioGroup;
	
	CheckBox showAllCheck;
	
	CheckBox autoSaveCheck;

	CheckBox fixPriceCheck;

	AutoEditText autoEditText = null;
	
	ListView resultList;

	/**
	 * Database handle replaced by every openDatabase call, so each refreshList works with a
	 * freshly opened one.
	 */
	SQLiteDatabase dbTable;

	/**
	 * Rebuilt by each searchLotto call; it holds an id and display text for every matched row
	 * before they are copied into SearchResults.
	 */
	MatrixCursor resultMatrix;

	LinearLayout submenu;
	
	IntentIntegrator scanIntegrator;

	Calendar calendar;
	
	/**
	 * Today's date, formatted first with the database pattern and then converted by
	 * DateFormat.forShow into the user's display format; saveLotto and insertLotto store this
	 * value.
	 */
	String toDay;

	String dateFormat;

	/**
	 * Shared by saveLotto, insertLotto and updateLotto for their lookup query; each of them closes
	 * it before returning.
	 */
	Cursor resultCursor;

	SharePref prefShare;
	
	String colorBackground;

	//for font......
	int fontSize;	
	/**
	 * Multiplier read from preferences; besides text, it scales the list height and the submenu
	 * margins.
	 */
	double fontScale;

	//keep all prices as dropdown list
	String presetPrice[];
	
	//index for dropdown list
	int presetIndex = 0;
	
	/**
	 * Row id held between doDelete and deleteLotto; deleteLotto deletes whatever id was stored
	 * last, so doDelete must run first.
	 */
	String idDelete = "";
	
	String pass="";
	
	String varNow = "";
	
	String appName;
	
	boolean flag = false;
	
    private GestureLibrary mLibrary;
    
    ConvertSize sizeConverter;
    
    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		appName = ((MyPocketAct) getApplication()).getAppTitle();

    	setContentView(R.layout.lottery);
    	
		prefShare = new SharePref(this);        
        
		sizeConverter = new ConvertSize(this);
		
		autoEditText = new AutoEditText(this);
		
		openDatabase();
		 
		dateFormat = ((MyPocketAct) getApplication()).getDateFormat(); 

		calendar = Calendar.getInstance();
		
		// Pattern for stored dates; it is also passed to the prize-date touch listener, so both
		// use the same format.
		SimpleDateFormat dbDateFormat = new SimpleDateFormat(SetFont.decode(""));
		
		toDay = dbDateFormat.format(calendar.getTime());
		toDay = DateFormat.forShow(toDay, dateFormat);
		
		showAllCheck = (CheckBox)findViewById(R.id.chbShowAll);
		autoSaveCheck = (CheckBox)findViewById(R.id.chbAutoSave);
		
		inRadio = (RadioButton)findViewById(R.id.rdbIn);
		outRadio = (RadioButton)findViewById(R.id.rdbOut);
		 
		 prizeDateInput = (EditText)findViewById(R.id.txPrizeDate);
         periodInput = (EditText)findViewById(R.id.txPeriod);
         numberInput = (EditText)findViewById(R.id.txNumber);       
         setNoInput = (EditText)findViewById(R.id.txSetNo);
         priceInput = (AutoCompleteTextView)findViewById(R.id.txPrice);
         fixPriceCheck = (CheckBox)findViewById(R.id.chbFixPrice);
         scanButton = (Button)findViewById(R.id.BtnReadQR);
                  
		 operRadioGroup = (RadioGroup)findViewById(R.id.radioOper);
		 searchRadioGroup = (RadioGroup)findViewById(R.id.radioSearch);
		 searchInput = (EditText)findViewById(R.id.txSearch);
		 
		 //for font......
	     fontSize = Integer.parseInt(readPref(BuildConfig.xorDecode("")));
		 // Both values must be stored as numeric strings; readPref returns an empty string for a
		 // missing key, which parseInt and parseDouble reject with NumberFormatException.
		 fontScale = Double.parseDouble(readPref(SetFont.decode("")));
		 
		//create preset price list
		presetPrice = new String[10];

		// Every slot starts as an empty string, so the equality check in saveAndRecordPrice never
		// meets null.
		for(int i=0; i<10; i++){
			presetPrice[i] = "";
		}
		
        try {
        	
        	ArrayList<String> prefList = prefShare.getArrayList(BuildConfig.xorDecode(""));
        	
		     // Copies stored prices in order; a stored list with more than ten entries overflows
		     // the array and, like any other failure here, jumps to the empty catch, skipping
		     // setList.
		     for(int i=0;i<prefList.size();i++){
		    	 presetPrice[i] = prefList.get(i);
		     }
		     
		     autoEditText.setList(priceInput, prefList);
        	
		} catch (Exception e) {} //上面如果出錯, 就不會往下一行走
		
		 
		 new SetCustom(this).titleBar(appName, SetFont.decode(""));	 

		operRadioGroup.setOnCheckedChangeListener(
		   new LotteryCardRadioChangeListener(this));

		searchRadioGroup.setOnCheckedChangeListener(
		   new LotteryCardRadioListener(this));

		//======建立一個ListView with Custom BaseAdapter============		
		resultList = (ListView)findViewById(R.id.srListView);
	    resultList.setTextFilterEnabled(true);
	    
	    RelativeLayout.LayoutParams listParams = (RelativeLayout.LayoutParams) resultList.getLayoutParams(); 
	    // Scales the layout height through dp: for example, 200 dp at fontScale 1.5 becomes 300
	    // dp, which is converted back to pixels.
	    listParams.height = sizeConverter.dp2Pixel((int) Math.round(sizeConverter.pixel2Dp(listParams.height) * fontScale));  
	    resultList.setLayoutParams(listParams); 
	    	
	    resultList.setOnItemClickListener(
	    	new ResultItemClickListener(this));
	    
	    resultList.setOnItemLongClickListener(
		    	new ResultItemLongClickListener(this));

        showAllCheck.setOnCheckedChangeListener(
        	new ShowAllCheckedListener(this));

        searchInput.addTextChangedListener(
        	new SearchTextWatcher(this));
        
        prizeDateInput.setOnTouchListener(
        	new LotteryCardTouchListener(this, dbDateFormat));
        
		//do save function
        saveButton = (Button)findViewById(R.id.BtnSave);
        saveButton.setOnClickListener(
        	new SaveClickListener(this));
        
	     submenu = (LinearLayout)findViewById(R.id.submenu);
	     submenu.setVisibility(View.GONE);
	     
	     RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) submenu.getLayoutParams();		 		 
		 
		 int margin = 30; 		 
		 // 將DIP轉換為PX
		 float scale = getResources().getDisplayMetrics().density;
		 
		 // Converts 30 dp to pixels with rounding: density 2.0 gives 60.5, which is cast to 60;
		 // with fontScale 1.2 the next line makes that 72 pixels on every side.
		 margin = (int) (margin*scale + 0.5f);
	     margin = (int) Math.round(margin * fontScale);
		 linearParams.setMargins(margin,margin,margin,margin);
		         
		     submenu.setLayoutParams(linearParams);
		     
        //改變字型大小......
		RelativeLayout theBody = (RelativeLayout) findViewById(R.id.mainLyt);		 
	     // Walks the whole main layout so that every text view takes the stored size.
	     applyFontRecursive(theBody);
         
		 scanIntegrator = new IntentIntegrator(this);
		 scanButton.setOnClickListener(new LotteryCardScanClickListener(this));
	    // Fills the list once at start; later changes refill it through the same method.
	    refreshList(); 
    }	
	
    //refresh list......
    final void refreshList(){
    	
    	 // Reopens the database before each query, so callers need not hold an open handle.
    	 openDatabase();
    	    
    	 ArrayList <SearchResults>results = searchLotto();
		 
		//call customBase
		MyCustomBaseAdapter customAdapter = 
		new MyCustomBaseAdapter(LotteryCard.this, results);

		// Each refresh replaces the old adapter with a new one instead of updating it.
		resultList.setAdapter(customAdapter);

    }
    
    // this recursive version is used for layout object
    private void applyFontRecursive(View childView) {
        // Checks run from the most specific type to broader ones; EditText is tested before
        // TextView because an EditText is a TextView, and only it also gets black text.
        if (childView instanceof EditText) {
        	EditText editText = (EditText) childView;
			setTextSizeFor(editText, fontSize);
			editText.setTextColor(Color.BLACK);
            return;
        }
        if (childView instanceof Button) {
			setTextSizeFor((Button) childView, fontSize);
			return;
        }
        if (childView instanceof TextView) {
			setTextSizeFor((TextView) childView, fontSize);
			return;
        }
        if (childView instanceof CheckBox) {
			setTextSizeFor((CheckBox) childView, fontSize);
			return;
        }
        // Spinners are left untouched, and their children are not visited.
        if (childView instanceof Spinner) {
			return;
        }
        // Any other container is descended into child by child; a leaf that matches none of the
        // types above gets no size change.
        if (childView instanceof ViewGroup) {
            ViewGroup groupView = (ViewGroup) childView;
            if (groupView.getChildCount() > 0) {
                int i = 0;
                while (i < groupView.getChildCount()) {
                    View child = groupView.getChildAt(i);
                    applyFontRecursive(child);
                    i++;
                }
            }
        }
        ((CheckBox) findViewById(R.id.chbAutoSave)).setTextColor(Color.DKGRAY);
        
       }

    //clear input data
    final void clearInputs() {
		// Clears only the ticket fields; date and price stay, so consecutive tickets keep them.
		periodInput.setText("");
		numberInput.setText("");
		setNoInput.setText("");
    }
    
	/**
	 * search result from database.
	 * 
	 * @return the search results
	 */
	 private ArrayList<SearchResults> searchLotto(){

	   // The query that runs depends on the chosen radio and the search text length together. The
	   // last-two branch needs exactly 2 characters; the last-three and first-three branches need
	   // exactly 3. Any other case, for example last-two selected with "123" typed, falls to the
	   // general query at the end.
	   RadioButton last2Radio = (RadioButton)findViewById(R.id.rdb2e);	
	   RadioButton last3Radio = (RadioButton)findViewById(R.id.rdb3e);
	   RadioButton first3Radio  = (RadioButton)findViewById(R.id.rdb3b);
       
       String extraCondition = "";
       String plainCondition = "";

       CheckBox showAll = (CheckBox)findViewById(R.id.chbShowAll);
			
       // When show-all is off, each branch adds a fixed filter: the digit branches append
       // extraCondition to their selection, and the general branch uses plainCondition as its
       // whole selection.
       if(!showAll.isChecked()){
          extraCondition = SetFont.decode("");
          plainCondition = BuildConfig.xorDecode("");
	   }
       
       Cursor searchCursor;
       
       // last two digits
       if(last2Radio.isChecked() && searchInput.getText().toString().length()==2  ){  
  		  // The search text is concatenated straight into the selection string, between fixed
  		  // fragments.
  		  searchCursor =
  				dbTable.query(SetFont.decode(""),
  					new String[] {
  					BuildConfig.xorDecode(""), 
  					SetFont.decode(""),
  					BuildConfig.xorDecode(""), 
  					SetFont.decode(""),
  					BuildConfig.xorDecode(""),
  					SetFont.decode(""),
  					BuildConfig.xorDecode(""),
  					SetFont.decode(""), 
  					BuildConfig.xorDecode(""), 
  					SetFont.decode(""),
  	                BuildConfig.xorDecode("")}, 
  			        SetFont.decode("") + searchInput.getText().toString()
  			        		+ BuildConfig.xorDecode("") + extraCondition,
  			        null, 
  			        null, 
  			        null,
  			        SetFont.decode(""));
       } 
       // last three digits
       else if (last3Radio.isChecked() && searchInput.getText().toString().length()==3 ){         
   		  searchCursor =
   				dbTable.query(BuildConfig.xorDecode(""),
   					new String[] {
  					SetFont.decode(""), 
   					BuildConfig.xorDecode(""),
   					SetFont.decode(""),
   					BuildConfig.xorDecode(""),
   					SetFont.decode(""), 
   					BuildConfig.xorDecode(""),
   					SetFont.decode(""),
   					BuildConfig.xorDecode(""),
   					SetFont.decode(""), 
   					BuildConfig.xorDecode(""),    					    					
   					SetFont.decode("")}, 
   					BuildConfig.xorDecode("") + searchInput.getText().toString()
   			        		+ SetFont.decode("") + extraCondition,
   			        null, 
   			        null, 
   			        null, 
   			        BuildConfig.xorDecode(""));
       } 
       // first three digits
       else if (first3Radio.isChecked() && searchInput.getText().toString().length()==3) {          
     		  searchCursor =
     				dbTable.query(SetFont.decode(""),
     					new String[] {
     					BuildConfig.xorDecode(""), 
     					SetFont.decode(""),
     					BuildConfig.xorDecode(""),
     					SetFont.decode(""),
     					BuildConfig.xorDecode(""), 
     					SetFont.decode(""),
     					BuildConfig.xorDecode(""),
     					SetFont.decode(""), 
     					BuildConfig.xorDecode(""),
     					SetFont.decode(""), 
     	                BuildConfig.xorDecode("")}, 
     			        SetFont.decode("") + searchInput.getText().toString()
     			        		+ BuildConfig.xorDecode("") + extraCondition,
     			        null, 
     			        null, 
     			        null, 
     			        SetFont.decode(""));
      }
       else {
      	  // Used when no digit filter applies; with show-all checked, plainCondition stays the
      	  // literal empty string, so the query has no WHERE clause.
      	  searchCursor =
 			    dbTable.query(BuildConfig.xorDecode(""), 
 			    	new String[] {
 			    	SetFont.decode(""),
 			    	BuildConfig.xorDecode(""), 
 			    	SetFont.decode(""),
 			    	BuildConfig.xorDecode(""), 
 			    	SetFont.decode(""), 
 			    	BuildConfig.xorDecode(""),
     	            SetFont.decode(""), 
     	            BuildConfig.xorDecode(""),
 			    	SetFont.decode(""), 
 					BuildConfig.xorDecode(""),
 	                SetFont.decode("")},
     			    plainCondition, 
 			        null,
 			        null, 
 			        null, //having 
 			        BuildConfig.xorDecode(""));
       }      
      
      // Rows are read by column position (0, 4, 5, 6 and 10), so each of the four queries must
      // keep its columns in the same order.
      int count = searchCursor.getCount();
      
      //move to first
      searchCursor.moveToPosition(0);

      //the final data
      resultMatrix =
       new MatrixCursor(new String[] {
      	      SetFont.decode(""), 
      	      BuildConfig.xorDecode(""), 
      });
            
      for (int i = 0; i < count; i++) {
      	
			searchCursor.moveToPosition(i);
			
			String idText = searchCursor.getString(0);
		    
			// Display text joins columns 5, 4 and 6, each trimmed, with fixed separators between
			// them.
			String lottoNoText = searchCursor.getString(5).trim()
					           + SetFont.decode("")	 
					           + searchCursor.getString(4).trim()
					           + BuildConfig.xorDecode("")
					           + searchCursor.getString(6).trim();
			
			// Rows whose column 10 equals a fixed value get an extra suffix on their display text.
			if(searchCursor.getString(10).equals( SetFont.decode("") ) ) {
				lottoNoText += BuildConfig.xorDecode("");
			}
			
			resultMatrix.addRow(
				new String[] { idText, lottoNoText}
				);	     
		   }
      // Only the query cursor is closed here; resultMatrix stays in the field until the next
      // search.
      searchCursor.close();
	   
	   ArrayList <SearchResults>results = new ArrayList<SearchResults>();
		
	   SearchResults sResults = null;

      // Copies every matrix row into a SearchResults, trimming the id and the text and appending a
      // fixed suffix to each.
      for (int i = 0; i < resultMatrix.getCount(); i++) {
			
			resultMatrix.moveToPosition(i);
			sResults = new SearchResults();
			sResults.setIdMain(resultMatrix.getString(0).trim() + SetFont.decode(""));
			sResults.setLottoNo(resultMatrix.getString(1).trim() + BuildConfig.xorDecode(""));
			results.add(sResults);
       }
	   
      return results;
		
	}
	 
	 /**
	  * Marks an existing ticket: looks it up by period, number and set, then updates that row with
	  * today's date, the price and a fixed value.
	  */
	 private void saveLotto(){
		   
			ContentValues insertValues = new ContentValues();
			insertValues.put(BuildConfig.xorDecode(""), toDay);
			insertValues.put(SetFont.decode(""), priceInput.getText().toString());
			
			insertValues.put(BuildConfig.xorDecode(""),SetFont.decode(""));       
	       
		   // The selection joins the three inputs with fixed fragments, so all three fields take
		   // part in the match.
		   String ticketSelection = BuildConfig.xorDecode("");
		   ticketSelection += periodInput.getText().toString();
		   ticketSelection += SetFont.decode("");
		   ticketSelection += numberInput.getText().toString();
		   ticketSelection += BuildConfig.xorDecode("");
		   ticketSelection += setNoInput.getText().toString();
		   ticketSelection += SetFont.decode("");
		   
		   resultCursor = dbTable.query(
		       BuildConfig.xorDecode(""), 
		       new String[] {
		       SetFont.decode(""),
		       BuildConfig.xorDecode(""),
		       SetFont.decode(""),
		       BuildConfig.xorDecode(""),
		       SetFont.decode(""),
		       BuildConfig.xorDecode(""),
		       SetFont.decode(""),
		       BuildConfig.xorDecode(""),
		       SetFont.decode("")},
		       ticketSelection, 
		       null, 
		       null,
		       null, 
		       BuildConfig.xorDecode(""));
		   
		   // When no ticket matches, a two-button dialog is shown and nothing is written.
		   if ( resultCursor.getCount() ==0 ) {
					
				 new CustomDialog2Btn(LotteryCard.this).show(SetFont.decode("")	,BuildConfig.xorDecode("")
			                   ,SetFont.decode(""));
		   }
		   else{
		   	
		   	String resultPaid = "";
		   	
	    	String idString = "";
	    	
			   resultCursor.moveToPosition(0);
			   // Column 8 of the first match decides the path; when it equals the fixed value, a
			   // message is shown and the row is not updated.
			   resultPaid =	resultCursor.getString(8);
				
			   if(resultPaid.equals(BuildConfig.xorDecode(""))){
				 showOkMessage(SetFont.decode("")
						 , BuildConfig.xorDecode(""));
			   }
			   else{
				   idString = resultCursor.getString(0);		   		  
				   // Updates by the row id of the first match rather than by the text selection;
				   // inputs are cleared only when a row was actually updated.
				   int updated = dbTable.update(
					   SetFont.decode(""),
					   insertValues,
					   BuildConfig.xorDecode(""),
					   new String[] {idString});					  
						if (updated != 0) {
							clearInputs();
						}
			   }
		   }
		   resultCursor.close();
				
		// The list refreshes on every path, including when nothing was written.
		refreshList();
	 }
	 
	 /**
	  * Inserts a new ticket unless one with the same period, number and set already exists.
	  */
	 private void insertLotto(){
		   
		   // search for period# and numberInput
		   // to avoid duplicated data.
		   String ticketSelection = BuildConfig.xorDecode("");
		   ticketSelection += periodInput.getText().toString();
		   ticketSelection += SetFont.decode("");
		   ticketSelection += numberInput.getText().toString();
		   ticketSelection += BuildConfig.xorDecode("");
		   ticketSelection += setNoInput.getText().toString();
		   ticketSelection += SetFont.decode("");
		   
		   resultCursor = dbTable.query(
		   BuildConfig.xorDecode(""), 
		   new String[] {
		    SetFont.decode(""), 
			BuildConfig.xorDecode(""),
			SetFont.decode(""), 
			BuildConfig.xorDecode(""),
			SetFont.decode(""), 
			BuildConfig.xorDecode(""),
			SetFont.decode(""),
			BuildConfig.xorDecode(""),
			SetFont.decode("")},
		   ticketSelection, 
		   null, 
		   null, 
		   null, 
		   BuildConfig.xorDecode(""));

		   // The row is built and inserted only when the lookup finds nothing; otherwise a long
		   // message is shown and the table is unchanged.
		   if (resultCursor.getCount() == 0) {        	 
										
			   ContentValues insertValues = new ContentValues();
			   
			   insertValues.put(SetFont.decode(""), toDay);
			   
			   insertValues.put(BuildConfig.xorDecode(""), "");
			   
			   String prizeDate = prizeDateInput.getText().toString();
			   // The prize date is converted from the display format back to the database format
			   // before it is stored.
			   prizeDate = DateFormat.forDb(prizeDate, dateFormat);
			   insertValues.put(SetFont.decode(""), prizeDate);
			   
			   insertValues.put(BuildConfig.xorDecode(""), periodInput.getText().toString());
			   insertValues.put(SetFont.decode(""), numberInput.getText().toString());
			   
			   // Six-digit numbers also store their trailing parts: "123456" gives "456" from
			   // substring(3, 6) and "56" from substring(4, 6). Other lengths leave those columns
			   // unset.
			   if(numberInput.getText().toString().length()==6){
	     		    insertValues.put(
	     			BuildConfig.xorDecode(""),
	     			numberInput.getText().toString().substring(3, 6));
	     		    insertValues.put(
	     			SetFont.decode(""),
	     			numberInput.getText().toString().substring(4, 6));			     		                        	
			   }   		     		   			                        
			 
			   insertValues.put(BuildConfig.xorDecode(""), setNoInput.getText().toString());            	

			   insertValues.put(SetFont.decode(""), priceInput.getText().toString());
			   // The price goes into preferences as well as into the row.
			   prefShare.save(BuildConfig.xorDecode(""), priceInput.getText().toString());
				
			   insertValues.put(SetFont.decode(""),0);
					  
			   insertValues.put(BuildConfig.xorDecode(""),SetFont.decode(""));          
			   
			   insertValues.put(BuildConfig.xorDecode(""),"");         
					   
			   Long rowId = (long)0;
					   
			   rowId = dbTable.insert(
				   SetFont.decode(""), 
				   null, 
				   insertValues);
					  
				// insert returns -1 on failure; an OK message is then shown and the inputs are
				// kept for another try.
				if (rowId == -1) {				
					showOkMessage(BuildConfig.xorDecode("")
							  , SetFont.decode(""));
			    }
				//清除輸入的資料......
				else{				 
					clearInputs();
				}	
				
			   // Refreshes only after an insert attempt; the duplicate path leaves the list as it
			   // is.
			   refreshList(); 
		   }
		   else {
		     showLongMessage(BuildConfig.xorDecode(""));
		  }
		   resultCursor.close();
	 }
	 
	 
     /**
      * Deletes the row whose id doDelete stored, then refreshes the list.
      */
     public void deleteLotto(){
			
	    dbTable.delete(
	 		SetFont.decode(""), 
			BuildConfig.xorDecode(""), 
			new String[] {idDelete});
			
		refreshList(); 
     }
	 
	 
	 /**
	  * Stores the id and shows a two-button dialog; the row is removed only when deleteLotto runs.
	  */
	 public void doDelete(String idString){
		    
		 idDelete = idString; 
				
			//call customized messagebox.....
		new CustomDialog2Btn(LotteryCard.this).show(SetFont.decode("")
				, BuildConfig.xorDecode("")
		        , SetFont.decode(""));

	 
	 }
	 
	 @Override
	 protected void onActivityResult(
		int requestCode, int resultCode, Intent intent) {
		
		//get the scan number from JSON format
		IntentResult scanResult = 
				  IntentIntegrator.parseActivityResult(
						  requestCode, resultCode, intent);
	   
       // parseActivityResult returns null for results that are not from the scanner; those go to
       // super, and scanner results are handled here.
       if (scanResult != null) {
    	   
    	   // Null contents means no text came back from the scan; a long toast is shown and no
    	   // field changes.
    	   if( scanResult.getContents() == null ){
    		   
    		  Toast.makeText(this, SetFont.decode(""), Toast.LENGTH_LONG).show();
    	      
    	   }
    	   else{  
        	        	   
    		  try {
    			  
     	         //JSON to String
     	          JSONObject json = new JSONObject( scanResult.getContents() );
     	          String strNumber = json.getString( BuildConfig.xorDecode("") );
     	          numberInput.setText(strNumber);

      		  }
    		  catch (JSONException e) {
      	          // Text that is not JSON is read by fixed positions: characters 3–4 give the
      	          // period, 6–7 the set number and 9–14 the number. Text shorter than 15
      	          // characters makes substring throw and lands in the catch below.
      	          try {
      	        	  //import..."QR scan data".........
		   		      String scanText = scanResult.getContents();
	    			  int pPeriodStartPosition = 3;
	    			  int pPeriodEndPosition = 5;
	    			  int pSetNoStartPosition = 6;
	    			  int pSetNoEndPosition = 8;
	    			  int pNumberStartPosition = 9;
	    			  int pNumberEndPosition = 15;    				                    				  
			          String part = scanText.substring(pPeriodStartPosition, pPeriodEndPosition);
	    	     	  periodInput.setText(part);	    
	    	     	  part = scanText.substring(pSetNoStartPosition, pSetNoEndPosition);
		     	      setNoInput.setText(part);
			      	  part = scanText.substring(pNumberStartPosition, pNumberEndPosition);
		    	      numberInput.setText(part);
      	        	                
		     	    // auto save when all inputs are set
		     	    if(	autoSaveCheck.isChecked()
	         	        	 && !prizeDateInput.getText().toString().equals("")
	     	        		 && !priceInput.getText().toString().equals("")
	    	        		 && Double.parseDouble(priceInput.getText().toString()) > 0.0
	     	        		 && operRadioGroup.getCheckedRadioButtonId() != -1) {
		            	   //save price...auto insert or auto update......
	                	   saveAndRecordPrice();	                	   
		    	    }
      	        	  
      	          } catch( Exception ex){
      	        	  ex.printStackTrace();
      	        	  // Shows the raw scan contents, so the user sees the text that could not be
      	        	  // parsed.
      	        	  showOkMessage( ""
      	        			       , scanResult.getContents());
      	          }
      	    }
            
    	  }
       } else {
         super.onActivityResult(requestCode, resultCode, intent);
       }
	   
	   // if it's the right intent selection......
	   if(resultCode == RESULT_OK && requestCode == 8) {
		   prizeDateInput.setText(intent.getStringExtra(SetFont.decode("")));
	       prizeDateInput.requestFocus();				   
		   
	   }
	   
	}
	 
	/**
	 * Chooses the write. With fixed price off, the in radio inserts and the out radio marks an
	 * existing ticket; with neither checked, nothing is written. With fixed price on, updateLotto
	 * runs and the box is cleared for the next save.
	 */
	final void saveAndRecordPrice(){
	   		   
   	   int isExist = 0;
       if(fixPriceCheck.isChecked() == false){
      	   if(inRadio.isChecked()){
      		 insertLotto();
      	   }
      	   else if (outRadio.isChecked()) {
           	 saveLotto();
      	   }
       }
       else{         	  
      	 updateLotto();
      	 //make it uncheck...
      	 fixPriceCheck.setChecked(false);
       }
			
	   //check if exist
	   for(int k=0; k<10; k++) {         	  	
       	  if(presetPrice[k].equals(priceInput.getText().toString())){
       		  isExist = 1;
       	  }      	  
       }
		
	   //if not exist
	   if(isExist == 0){

       	 // Stored prices form a ring of ten: the last used index is read, advanced and wrapped.
       	 // For example, 9 becomes 10 and then 0, so the oldest slot is overwritten.
       	 presetIndex = Integer.parseInt(prefShare.read(BuildConfig.xorDecode("")));
       	 
	   	 presetIndex += 1;
	   	 if(presetIndex == 10) {
	   		presetIndex = 0; 
	   	 }

       	// Shows the chosen slot number in an OK message.
       	showOkMessage("", Integer.toString(presetIndex));
		 presetPrice[presetIndex] = priceInput.getText().toString().trim();
     	
		 prefShare.save(SetFont.decode(""), Integer.toString(presetIndex));
		 // The dropdown and the stored list are both rebuilt from all ten slots, empty ones
		 // included.
		 autoEditText.setList(priceInput, toList(presetPrice));    
		 prefShare.saveArrayList(toList(presetPrice), BuildConfig.xorDecode(""));
					  
   		}  				
	 }
	 
	 /**
	  * Changes only the price column chosen by the radio, one column for in and another for out;
	  * with neither checked, the update values stay empty.
	  */
	 private void updateLotto(){
		   
			ContentValues updateValues = new ContentValues();

			if (inRadio.isChecked()) {
				updateValues.put(BuildConfig.xorDecode(""), priceInput
						.getText().toString());
			} else if (outRadio.isChecked()) {
				updateValues.put(SetFont.decode(""), priceInput
						.getText().toString());
			}

			String ticketSelection = BuildConfig.xorDecode("");
			ticketSelection += periodInput.getText().toString();
			ticketSelection += SetFont.decode("");
			ticketSelection += numberInput.getText().toString();
			ticketSelection += BuildConfig.xorDecode("");
			ticketSelection += setNoInput.getText().toString();
			ticketSelection += SetFont.decode("");

			resultCursor = dbTable.query(
					BuildConfig.xorDecode(""), 
					new String[] { 
							SetFont.decode(""), 
							BuildConfig.xorDecode(""),
							SetFont.decode(""),  
							BuildConfig.xorDecode(""),
							SetFont.decode(""), 
							BuildConfig.xorDecode(""),
							SetFont.decode(""),
							BuildConfig.xorDecode(""),
							SetFont.decode("") }, 
					ticketSelection, 
					null, 
					null, 
					null, 
					BuildConfig.xorDecode(""));

			// When no ticket matches, a message is shown; the list refreshes either way.
			if (resultCursor.getCount() == 0) {

				showOkMessage(SetFont.decode(""),
						BuildConfig.xorDecode(""));
	
			} else {
				
	    		String idString = "";

				resultCursor.moveToPosition(0);
				idString = resultCursor.getString(0);
									   
				int updated = dbTable.update(
						SetFont.decode(""), 
						updateValues, 
						BuildConfig.xorDecode(""), 
						new String[] { idString });
												
				if (updated != 0) {
					showShortMessage(SetFont.decode(""));
				} 
			}
			resultCursor.close();

		refreshList(); 

	 }

   
   /**
    * Switches to the in radio while keeping the three ticket fields. Checking the radio notifies
    * the operation group's listener, so the values are saved before the check and written back
    * after it.
    */
   public void addLotto() {
	   
	   String period = periodInput.getText().toString();
	   String setNo = setNoInput.getText().toString();
	   String number = numberInput.getText().toString();
	   
	   inRadio.setChecked(true);
	   
	   periodInput.setText(period);
	   setNoInput.setText(setNo);
	   numberInput.setText(number);
	   
    }
    
    /**
     * Adapter over the SearchResults list from searchLotto; it keeps the list it was given, so
     * each refresh builds a new adapter.
     */
    public class MyCustomBaseAdapter extends BaseAdapter {
    	
    	 private ArrayList<SearchResults> mSearchArrayList;

    	 String emptyText;
    	 
        private LayoutInflater mInflater;

        public MyCustomBaseAdapter(Context context,
           ArrayList<SearchResults> results) {
            mSearchArrayList = results;
            mInflater = LayoutInflater.from(context);
            emptyText = "";
        }

        @Override
        public int getCount() {
            return mSearchArrayList.size();
        }

        @Override
        public Object getItem(int position) {
            return mSearchArrayList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the item id; database ids stay in SearchResults.
            return position;
        }

        @Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {

			RowHolder holder;

			// Row views are inflated once and then reused; the holder caches the number TextView
			// in the view's tag.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.lottorow, null);
				holder = new RowHolder(this);

				holder.numberView = (TextView) convertView
						.findViewById(R.id.lottoNo);

				convertView.setTag(holder);
			} else {
				holder = (RowHolder) convertView.getTag();
			}
			
			   // The size is reapplied on each bind, because reused views pass through here every
			   // time.
			   setTextSizeFor(holder.numberView, fontSize);

			holder.numberView.setText(mSearchArrayList.get(position).getLottoNo());

		    return convertView;
		 }
    }


    private void setTextSizeFor(TextView textView, int textSize) {

		new SetFont(this).Size(textView, textSize, "");
		
	}
     
	/**
	 * Each call builds a new helper and replaces dbTable; a SQLException is rethrown unchanged, so
	 * a failed open ends onCreate or refreshList with that exception.
	 */
	private void openDatabase() {

		LotteryDbHelper dbHelper = new LotteryDbHelper(LotteryCard.this);
		
		try {
			dbTable = dbHelper.openDataBase();
			
		} catch (SQLException sqle) {
			throw sqle;
		}
	}

	//read value from preference......
	private String readPref(String code){
	 SharedPreferences setting;
	 setting = LotteryCard.this.getSharedPreferences(
	 		BuildConfig.xorDecode(""), MODE_PRIVATE);

	 return setting.getString(code,"");
	}

	/**
	 * the font is convert to TypeFace......
	 */
	private void loadFonts() {
		normalFont = ((MyPocketAct) getApplication()).getFontNormal(); 
		boldFont = ((MyPocketAct) getApplication()).getFontBold(); 
	}
	
    private void showOkMessage(String title, String message) {
    	new MessageBox(LotteryCard.this).Ok(LotteryCard.this, "", title, message);
    }

    private void showShortMessage(String message) {
        new MessageBox(LotteryCard.this).Short(message);
	}
    
	/**
	 * @param prefArray
	 * @return the string array as a list.
	 */
    private ArrayList<String> toList(String[] prefArray) {
    	// Copies every slot in order, empty ones included, so ten slots give a ten-element list.
    	ArrayList<String> prefList = new ArrayList<String>();
    	for(int i=0;i<prefArray.length;i++){
    		prefList.add(prefArray[i]);
    	}
    	return prefList;
    }

    private void showLongMessage(String message) {
    	new MessageBox(LotteryCard.this).Long(message);
	}
    
	/**
	 * the full data of each row in the listview (Lotto).
	 */
	public class SearchResults {

		private String lottoNo = "";
		
		private String idMain = "";
		
		/**
		 * @param lottoNo the lottoNo to set
		 */
		public void setLottoNo(String lottoNo) {
			this.lottoNo = lottoNo;
		}

		/**
		 * @param idMain the idMain to set
		 */
		public void setIdMain(String idMain) {
			this.idMain = idMain;
		}
		
		/**
		 * get the full data of each row.
		 * @return the lottoNo
		 */
		public String getLottoNo() {
			return lottoNo;
		}

		/**
		 * @return the idMain
		 */
		public String getIdMain() {
			return idMain;
		}

	}
	

}
