/*
 * Shows one record from a personal SQLite database as a card with two linked category spinners, a
 * topic, five detail fields and five secret fields, and lets the user create, edit or delete it.
 * onCreate opens the database, binds the views, then takes one of two paths chosen by the id
 * passed in the launching intent: an empty id sets up blank entry with spinner positions taken
 * from the extras, while a non-empty id reads that row and fills the card through loadDetail. The
 * spinners map positions to database ids through the category1Ids and subCategoryIds arrays, which
 * the loader methods rebuild so they stay parallel to the adapters. Each write method saves
 * through personalDatabase and then ends the activity through finishWithResult. verifyPassword
 * reads a separate account database.
 */
package pocket.act2;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

public class PersonInfoCard extends Activity {
	/**
	 * currentCategory filters the sub-category query in loadCategory2; currentId is the
	 * sub-category id written by insertDetail and updateDetail and used to look up labels in
	 * loadButtonLabels.
	 */
	String currentCategory , currentId;
	/**
	 * Id of the record being shown, read from the launching extras; an empty value means a new
	 * entry, and finishWithResult hands it back to the caller.
	 */
	String detailId ="";
	/**
	 * Created in onCreate after bindViews; loadDetail, insertDetail, updateDetail and
	 * verifyPassword all use it, so none of them may run before that point.
	 */
	DeCodeString decoder;

  
	/**
	 * Font size for the controls, parsed from a stored preference; getPreference returns an empty
	 * default when the key is missing, which Integer.parseInt rejects with a
	 * NumberFormatException, so the preference must hold an integer.
	 */
	int textSize;	
	 /**
	  * Opened once in onCreate and shared by every query, insert, update and delete on the record
	  * and category tables.
	  */
	 private SQLiteDatabase personalDatabase;
	 /**
	  * Opened anew on each verifyPassword call and closed again before that method returns.
	  */
	 private SQLiteDatabase accountDatabase;
	 
	 
	  Typeface fontNormal , fontBold;
	
	    
	    /**
	     * detailNoInput holds the key of the shown row; updateDetail and deleteDetail use its text
	     * to pick the row to change.
	     */
	    EditText detailNoInput,topicInput,detail1Input,detail2Input,detail3Input,detail4Input,detail5Input,passwordInput;
	    EditText secret1Input,secret2Input,secret3Input,secret4Input,secret5Input;
	    /**
	     * Database ids of the sub-categories, in the same order as the entries of the second
	     * spinner, so a spinner position indexes straight into this array.
	     */
	    String[] subCategoryIds;
	    /**
	     * Database ids of the top-level categories, parallel to the entries of the first spinner.
	     */
	    String[] category1Ids;  
	    Button newButton , editButton ,deleteButton,saveButton,cancelButton;
	    /**
	     * recordCursor holds the row opened in onCreate and is read by loadDetail;
	     * subCategoryCursor is replaced on each sub-category reload.
	     */
	    Cursor subCategoryCursor,categoryCursor,recordCursor;
	    CheckBox showPasswordCheck;
	    Spinner category1Spinner,category2Spinner;
	
	
	    
	    @Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
			// Read before setContentView so bindViews can size the buttons; it is read again near
			// the end of onCreate, right before applyFonts.
			textSize = Integer.parseInt(getPreference(EditTextState.decode("")));

	        setContentView(R.layout.person_card);
	        
	        ScrollView scrollView01 = (ScrollView)findViewById(R.id.ScrollView01);
		    scrollView01.setVerticalScrollBarEnabled(false); 
	       
		    // The database must be open before any of the loaders below run their queries.
		    openPersonalDatabase(); // Open the record table	       
	       
		    bindViews(); // Bind layout views to controls	
	        
	        // Shows the button bar and makes the fields editable for both paths; the edit button
	        // is then removed from the layout.
	        enableEditing();
	        editButton.setVisibility(View.GONE);
	        
	        decoder = new DeCodeString();
	        
	        // getExtras returns null when the intent carries no extras, and getString returns null
	        // for a missing key, so the caller must always supply the id, even as an empty string.
	        Bundle extras = getIntent().getExtras();
	        detailId = extras.getString(CustomDialog1Btn.decode(""));
	        // For a new entry the new and edit buttons are hidden with INVISIBLE, which keeps
	        // their layout space, so the edit button removed with GONE above takes up room again.
	        if (detailId.equals("")){
	        	newButton.setVisibility(View.INVISIBLE);
	        	editButton.setVisibility(View.INVISIBLE);        	
	        }	        
		    
	        
	        
	        // New-entry path: the caller passes both spinner positions; getInt yields 0 for a
	        // missing key, which selects the first entry.
	        if (detailId.equals("")){
	        	
	        	int category1SelectedIndex = extras.getInt(EditTextState.decode(""));
	        	int category2SelectedIndex = extras.getInt(CustomDialog1Btn.decode(""));
	        	detailNoInput.setText("");	       
	        	enableEditing();
	        	setViewListeners();	   		
	        	// Both adapters must be set before setSelection is called, otherwise the positions
	        	// would refer to an empty spinner.
	        	loadCategories();
	      	    loadCategory2();
	        	category1Spinner.setSelection(category1SelectedIndex);
	        		 
	        	category2Spinner.setSelection(category2SelectedIndex);
	        	 	        	
	        } else {
	        
	        	// Existing-record path: installs the edit-mode handlers, fills both spinners, then
	        	// reads the one row whose key matches detailId.
	        	setEditListeners();
	        	loadCategories();
	        	loadCategory2();
	        	
	        	// Display the selected record
	        	recordCursor = personalDatabase.query(EditTextState.decode(""), new String[] {
					CustomDialog1Btn.decode(""), EditTextState.decode(""),
					CustomDialog1Btn.decode(""), EditTextState.decode(""),
					CustomDialog1Btn.decode(""), EditTextState.decode(""),
					CustomDialog1Btn.decode(""), EditTextState.decode(""),
					CustomDialog1Btn.decode(""), EditTextState.decode(""),
					CustomDialog1Btn.decode(""), EditTextState.decode(""),
					CustomDialog1Btn.decode("")	}, 
						EditTextState.decode("") + detailId + CustomDialog1Btn.decode(""), null, null, null, EditTextState.decode(""));
	
	        	// If no row matches detailId the cursor stays before the first row and the
	        	// getString calls in loadDetail throw, so the caller must pass an existing id.
	        	recordCursor.moveToPosition(0);
	        	loadDetail();
	        	
	        }
	        
	        // The shared typefaces must be loaded before applyFonts, which sets them on the title
	        // and action buttons.
	        loadFonts();
		    textSize = Integer.parseInt(getPreference(CustomDialog1Btn.decode("")));

	        applyFonts();
	        
	        // The tabs table stays hidden until showTabs is called.
	        TableLayout  tabs = (TableLayout) findViewById(R.id.tabs);
	        tabs.setVisibility(View.GONE);
	 
	    }
	    
	    private void loadDetail() {
	    	   
	    	    // Column 1 of the record row is its sub-category id; the category table is queried
	    	    // with it to find the parent category (column 1 of that row) for the first
	    	    // spinner.
	    	    String subCategoryId = recordCursor.getString(1);
	    	    Cursor catCursor = personalDatabase.query(CustomDialog1Btn.decode(""), new String[] {
	    				EditTextState.decode(""), CustomDialog1Btn.decode(""),
	    				EditTextState.decode(""), CustomDialog1Btn.decode("")	}, 
	    					EditTextState.decode("") + subCategoryId + CustomDialog1Btn.decode(""), null, null, null, EditTextState.decode(""));
	    	    // Assumes the sub-category row exists; an empty cursor would make getString throw.
	    	    catCursor.moveToPosition(0);
	    	    // indexOfValue maps the id back to an adapter position, falling back to position 0
	    	    // when the id is not in category1Ids.
	    	    category1Spinner.setSelection(indexOfValue(category1Ids,catCursor.getString(1)));
	    	    catCursor.close();
	    	    
	    	    // Only correct while subCategoryIds still matches the adapter that loadCategory2
	    	    // built for the second spinner.
	    	    category2Spinner.setSelection(indexOfValue(subCategoryIds,recordCursor.getString(1)));
 	    	    
	    	    // Column order of the record query: 0 key, 1 sub-category id, 2 topic, 3 to 7 the
	    	    // five details, 8 to 12 the five secrets.
	    	    detailNoInput.setText(recordCursor.getString(0));
	    	    topicInput.setText(recordCursor.getString(2));
	    	    detail1Input.setText(recordCursor.getString(3));
	    	    detail2Input.setText(recordCursor.getString(4));
	    	    detail3Input.setText(recordCursor.getString(5));
	    	    detail4Input.setText(recordCursor.getString(6));
	    	    detail5Input.setText(recordCursor.getString(7));

	    	    // Secret columns are stored in encoded form; decoding here is the inverse of the
	    	    // enCodeString calls in insertDetail and updateDetail.
	    	    secret1Input.setText(decoder.deCodeString(recordCursor.getString(8)));
	    	    secret2Input.setText(decoder.deCodeString(recordCursor.getString(9)));
	    	    secret3Input.setText(decoder.deCodeString(recordCursor.getString(10)));
	    	    secret4Input.setText(decoder.deCodeString(recordCursor.getString(11)));
	    	    secret5Input.setText(decoder.deCodeString(recordCursor.getString(12)));

		}

		final void loadSubCategories(String category1) {
	    
		    	// Loads the sub-categories of the given category; it builds the same arrays as
		    	// loadCategory2 but takes the category key as a parameter instead of reading
		    	// currentCategory.
		    	subCategoryCursor = personalDatabase.query(CustomDialog1Btn.decode(""), new String[] {
						EditTextState.decode(""), CustomDialog1Btn.decode(""),
						EditTextState.decode(""), CustomDialog1Btn.decode("")	}, 
							EditTextState.decode("") + category1 + CustomDialog1Btn.decode(""), null, null, null, EditTextState.decode(""));
		    
		    	// With zero rows moveToPosition returns false without error, and the loop below
		    	// leaves both arrays empty, so the spinner ends up with no entries.
		    	subCategoryCursor.moveToPosition(0);
		    	int subCategoryCount = subCategoryCursor.getCount();
				Spinner subCategorySpinner = (Spinner)findViewById(R.id.spCat2);
				// Names come from column 3 and ids from column 0 at the same index i, e.g. three
				// rows give names[0..2] and ids[0..2], so a spinner position of 1 maps to
				// subCategoryIds[1].
				String[] subCategoryNames = new String[subCategoryCount];
				// Replaces the field, so any later indexOfValue lookup uses the new list.
				subCategoryIds = new String[subCategoryCursor.getCount()];			
				
				for (int i=0; i < subCategoryCount; i++) {
					subCategoryCursor.moveToPosition(i);
					subCategoryNames[i] = subCategoryCursor.getString(3);
					subCategoryIds[i] = subCategoryCursor.getString(0);
				}
			
				
			   ArrayAdapter<CharSequence> spinnerAdapter = new MyArrayAdapter(
					this, android.R.layout.simple_spinner_item, subCategoryNames,"");
			
					spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			
					subCategorySpinner.setAdapter(spinnerAdapter);
			
					
			}
	    
		 final void loadButtonLabels() {
			 
			 // Declared outside the try so the finally block can close it even if the query or a
			 // label update throws.
			 Cursor buttonCursor = null;
			 try {
		
			        buttonCursor = personalDatabase.query(EditTextState.decode(""), new String[] {
							CustomDialog1Btn.decode(""), EditTextState.decode(""),
							CustomDialog1Btn.decode(""), EditTextState.decode(""),
							CustomDialog1Btn.decode(""), EditTextState.decode(""),
							CustomDialog1Btn.decode(""), EditTextState.decode(""),
							CustomDialog1Btn.decode(""), EditTextState.decode(""),
							CustomDialog1Btn.decode(""), EditTextState.decode(""),
							CustomDialog1Btn.decode("")	}, 
								EditTextState.decode("") + currentId + CustomDialog1Btn.decode(""), null, null, null, EditTextState.decode(""));
			      
					// No label row for currentId: all eleven label buttons (topic, five details,
					// five secrets) get default text.
					if (buttonCursor.getCount() == 0) {
						// Set default button labels
					    ((Button) findViewById(R.id.BtnTopicLb)).setText(EditTextState.decode(""));
					    ((Button) findViewById(R.id.BtnDetail1Lb)).setText(CustomDialog1Btn.decode(""));
					    ((Button) findViewById(R.id.BtnDetail2Lb)).setText(EditTextState.decode(""));
					    ((Button) findViewById(R.id.BtnDetail3Lb)).setText(CustomDialog1Btn.decode(""));
					    ((Button) findViewById(R.id.BtnDetail4Lb)).setText(EditTextState.decode(""));
					    ((Button) findViewById(R.id.BtnDetail5Lb)).setText(CustomDialog1Btn.decode(""));
					    ((Button) findViewById(R.id.BtnSecret1Lb)).setText(EditTextState.decode(""));
					    ((Button) findViewById(R.id.BtnSecret2Lb)).setText(CustomDialog1Btn.decode(""));
					    ((Button) findViewById(R.id.BtnSecret3Lb)).setText(EditTextState.decode(""));
					    ((Button) findViewById(R.id.BtnSecret4Lb)).setText(CustomDialog1Btn.decode(""));
					    ((Button) findViewById(R.id.BtnSecret5Lb)).setText(EditTextState.decode(""));		
		        
					} else {
					// Set non-blank button labels
					buttonCursor.moveToPosition(0); 
					
					// Each label uses the stored text unless that column is an empty string, in
					// which case the default text is used; columns 2 to 12 map to topic, details 1
					// to 5 and secrets 1 to 5 in that order.
					Button labelButton;
					labelButton = (Button) findViewById(R.id.BtnTopicLb);
					// A NULL column returns null from getString, and calling equals on it throws;
					// the catch below then drops the rest of the labels, which keep their earlier
					// text.
					if (!buttonCursor.getString(2).equals("")){
						labelButton.setText(buttonCursor.getString(2));				
					} else {
						labelButton.setText(CustomDialog1Btn.decode(""));
					}
					labelButton = (Button) findViewById(R.id.BtnDetail1Lb);
					if (!buttonCursor.getString(3).equals("")) {
						labelButton.setText(buttonCursor.getString(3));				
					} else {
						labelButton.setText(EditTextState.decode(""));
					}
					labelButton = (Button) findViewById(R.id.BtnDetail2Lb);
					if (!buttonCursor.getString(4).equals("")){
						labelButton.setText(buttonCursor.getString(4));				
					} else {
						labelButton.setText(CustomDialog1Btn.decode(""));
					}
					labelButton = (Button) findViewById(R.id.BtnDetail3Lb);
					if (!buttonCursor.getString(5).equals("")){
						labelButton.setText(buttonCursor.getString(5));				
					} else {
						labelButton.setText(EditTextState.decode(""));
					}
					labelButton = (Button) findViewById(R.id.BtnDetail4Lb);
					if (!buttonCursor.getString(6).equals("")){
						labelButton.setText(buttonCursor.getString(6));				
					} else {
						labelButton.setText(CustomDialog1Btn.decode(""));
					}
					labelButton = (Button) findViewById(R.id.BtnDetail5Lb);
					if (!buttonCursor.getString(7).equals("")){
						labelButton.setText(buttonCursor.getString(7));				
					} else {
						labelButton.setText(EditTextState.decode(""));
					}
					labelButton = (Button) findViewById(R.id.BtnSecret1Lb);
					if (!buttonCursor.getString(8).equals("")){
						labelButton.setText(buttonCursor.getString(8));				
					} else {
						labelButton.setText(CustomDialog1Btn.decode(""));
					}
					labelButton = (Button) findViewById(R.id.BtnSecret2Lb);
					if (!buttonCursor.getString(9).equals("")){
						labelButton.setText(buttonCursor.getString(9));				
					} else {
						labelButton.setText(EditTextState.decode(""));
					}
					labelButton = (Button) findViewById(R.id.BtnSecret3Lb);
					if (!buttonCursor.getString(10).equals("")){
						labelButton.setText(buttonCursor.getString(10));				
					} else {
						labelButton.setText(CustomDialog1Btn.decode(""));
					}
					labelButton = (Button) findViewById(R.id.BtnSecret4Lb);
					if (!buttonCursor.getString(11).equals("")){
						labelButton.setText(buttonCursor.getString(11));				
					} else {
						labelButton.setText(EditTextState.decode(""));
					}
					labelButton = (Button) findViewById(R.id.BtnSecret5Lb);
					if (!buttonCursor.getString(12).equals("")){
						labelButton.setText(buttonCursor.getString(12));				
					} else {
						labelButton.setText(CustomDialog1Btn.decode(""));
					}
				
					}
					}
					catch (Exception e){
				 
					}
					finally {
						// Runs on success and on any caught exception, so the cursor is released
						// in both cases.
						if (buttonCursor != null) buttonCursor.close();
					}

					} 
			  
		    final boolean verifyPassword() {
		    	// Verify password - check for new account - check for blank password

		    	boolean verified = false;
		    	// Stays empty when no account row exists yet.
		    	String storedPassword = "";
		    	
		    	  openAccountDatabase(); // open account database
		  	  
		    	  // Check for an existing account record
		    	  Cursor accountCursor = accountDatabase.query(EditTextState.decode(""), new String[] { CustomDialog1Btn.decode(""), 
		  				EditTextState.decode("")}, 
		  					null, null, null, null, CustomDialog1Btn.decode(""));
		    	  
		    	  // Length used below to decide when a wrong entry is cleared; set to 1 for a new
		    	  // account.
		    	  int pwdLength;
		    	 
		    	  // First run: an account row with two empty values is inserted and access is
		    	  // granted straight away.
		    	  if (accountCursor.getCount() == 0){
		    		  // Initialise if new account
		    		  ContentValues values = new ContentValues();
		  				values.put(EditTextState.decode(""),"");
		  				values.put(CustomDialog1Btn.decode(""),"");
		  				accountDatabase.insert(EditTextState.decode(""), null, values);
		  				accountCursor.close();
		  				accountDatabase.close();
		  				pwdLength = 1;
		  				verified = true;
		  				
		    	  } else {
		  	    	  // Existing account
		    		  Cursor pwdCursor = accountDatabase.query(CustomDialog1Btn.decode(""), new String[] {EditTextState.decode(""),
			    	  CustomDialog1Btn.decode("")}, EditTextState.decode(""), null, null,null, CustomDialog1Btn.decode("")); 
		    		  // Reads column 1 of the first returned row as the stored password; both
		    		  // cursors and the database are closed before the comparison.
		    		  pwdCursor.moveToFirst();
			    	    storedPassword = pwdCursor.getString(1); // get stored password 
		    		  pwdCursor.close();
		    		  accountCursor.close();
		    		  accountDatabase.close();
		  				// Measured on the stored string as read from the database, before
		  				// decoding.
		  				pwdLength = storedPassword.length();
		  				// An empty stored password grants access without checking the typed text.
		  				if (storedPassword.equals("")){
				    		verified = true;
				    	} else {
				    		getPreference(EditTextState.decode("")).equals("");
		    	    		// On a match the password field is hidden and cleared so the typed
		    	    		// text does not stay on screen.
		    	    		if(passwordInput.getText().toString().equals(decoder.deCodeString(storedPassword))){
			    	    		passwordInput.setVisibility(View.INVISIBLE);
			    	    		passwordInput.setText("");
			    	    		verified = true;
			        	    }
		  				}
		    	  }
		    	  
			    	// Once the typed text reaches the length of the stored value without matching,
			    	// the field is cleared, e.g. with a stored value of length 6 a wrong sixth
			    	// character empties the field.
			    	if (passwordInput.getText().toString().length() == pwdLength) {
			    		// if no match - reset
			    		if (!verified){	
			    		passwordInput.setText("");
			    		}
			    	
			    	
		    	 }
		    	
		    	 // A preference equal to a decoded constant grants access whatever the outcome of
		    	 // the checks above.
		    	 if (getPreference(CustomDialog1Btn.decode("")).equals(EditTextState.decode(""))) {
		    		 verified =true;
		    	 }
		    	 return verified;			    
		    }
			    
			
		    /**
		     * Looks up every control into its field; this must run before any method that touches
		     * those fields, which is why onCreate calls it right after opening the database.
		     */
		    private void bindViews() {
		    
			// Look up the controls and apply sizes and colours

		    showPasswordCheck = ((CheckBox)findViewById(R.id.chbShowPwd));
		    category1Spinner = (Spinner) findViewById(R.id.spCat1);
		    category2Spinner = (Spinner) findViewById(R.id.spCat2);
		    detailNoInput= ((EditText)findViewById(R.id.txDetailNo));
		    topicInput= ((EditText)findViewById(R.id.txTopic));
		    detail1Input= ((EditText)findViewById(R.id.txDetail1));
		    detail2Input= ((EditText)findViewById(R.id.txDetail2));
		    detail3Input= ((EditText)findViewById(R.id.txDetail3));
		    detail4Input= ((EditText)findViewById(R.id.txDetail4));
		    detail5Input= ((EditText)findViewById(R.id.txDetail5));
		    passwordInput= ((EditText)findViewById(R.id.txPassword));
		    // The password field starts hidden and masks its input.
		    passwordInput.setVisibility(View.INVISIBLE);
		    passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		    secret1Input= ((EditText)findViewById(R.id.txSecret1));
		    secret2Input= ((EditText)findViewById(R.id.txSecret2));
		    secret3Input= ((EditText)findViewById(R.id.txSecret3));
		    secret4Input= ((EditText)findViewById(R.id.txSecret4));
		    secret5Input= ((EditText)findViewById(R.id.txSecret5));
		    newButton = (Button)findViewById(R.id.btnNew);
		    // Uses textSize, which onCreate reads before calling this method.
		    applyFontSize(newButton, textSize);
		    newButton.setTypeface(fontNormal, Typeface.BOLD);
		    newButton.setTextColor(getResources().getColor (R.color.Gold));
		    editButton = (Button)findViewById(R.id.btnEdit);
		    applyFontSize(editButton, textSize);
		    saveButton = (Button)findViewById(R.id.btnSave);
		    deleteButton = (Button)findViewById(R.id.btnDel);
		    cancelButton = (Button)findViewById(R.id.btnCancel);
		    applyFontSize(showPasswordCheck, textSize);
		    applyFontSize(passwordInput, textSize);
		    passwordInput.setTextColor(Color.DKGRAY);
			
			}

		/**
		 * Handlers for an existing record; each handler object receives this activity. Only this
		 * set attaches the TextWatcher to the password field, and the check box handler also
		 * receives the tabs table.
		 */
		private void setEditListeners() {
			    TableLayout  tableLayout = (TableLayout) findViewById(R.id.tabs);
				showPasswordCheck.setOnCheckedChangeListener(new PersonInfoCardCheckedListener(this, tableLayout));
			    category1Spinner.setOnItemSelectedListener(new Category1SelectedListener(this));
			    category2Spinner.setOnItemSelectedListener(new PersonInfoSpinnerSelectListener(this));
			    saveButton.setOnClickListener(new SaveClickListener(this));
			    deleteButton.setOnClickListener(new PersonInfoCardClickListener(this)); 
			    newButton.setOnClickListener(new PersonInfoCardResetListener(this)); 
			    editButton.setOnClickListener(new PersonInfoCardClickListener2(this));
			    cancelButton.setOnClickListener(new PersonInfoCardCloseListener(this));	
			    passwordInput.addTextChangedListener(new PasswordTextWatcher(this) );
				}

		/**
		 * Handlers for a new entry; compared with setEditListeners it installs different handlers
		 * for the first spinner, save, cancel, new and edit, and adds no password watcher.
		 */
		final void setViewListeners() {
		    TableLayout  tableLayout = (TableLayout) findViewById(R.id.tabs);
			showPasswordCheck.setOnCheckedChangeListener(new PersonInfoCardCheckedListener(this, tableLayout));
		    category1Spinner.setOnItemSelectedListener(new PersonInfoCardSelectListener(this));
		    category2Spinner.setOnItemSelectedListener(new PersonInfoSpinnerSelectListener(this));
		    saveButton.setOnClickListener(new SaveViewListener(this));
		    deleteButton.setOnClickListener(new PersonInfoCardClickListener(this)); 
		    cancelButton.setOnClickListener(new PersonInfoCardCloseListener2(this));	
		    newButton.setOnClickListener(new PersonInfoClearClickListener(this));
		    editButton.setOnClickListener(new PersonInfoSaveClickListener(this));
			}



		/**
		 * Builds one row from the screen: currentId, the topic, five detail texts and five secrets
		 * run through enCodeString.
		 */
		final void insertDetail() {
			
		       	// Save screen fields to personal records database
		   		    	ContentValues values = new ContentValues();			
		    		    	values.put(CustomDialog1Btn.decode(""), currentId);
		    		    	values.put(EditTextState.decode(""),topicInput.getText().toString());
		    		    	values.put(CustomDialog1Btn.decode(""),detail1Input.getText().toString());
		    		    	values.put(EditTextState.decode(""),detail2Input.getText().toString());
		    		    	values.put(CustomDialog1Btn.decode(""),detail3Input.getText().toString());
		    		    	values.put(EditTextState.decode(""),detail4Input.getText().toString());
		    		    	values.put(CustomDialog1Btn.decode(""),detail5Input.getText().toString());
		    		    	values.put(EditTextState.decode(""),decoder.enCodeString(secret1Input.getText().toString()));
		    		    	values.put(CustomDialog1Btn.decode(""),decoder.enCodeString(secret2Input.getText().toString()));
		    		    	values.put(EditTextState.decode(""),decoder.enCodeString(secret3Input.getText().toString()));
		    		    	values.put(CustomDialog1Btn.decode(""),decoder.enCodeString(secret4Input.getText().toString()));
		    		    	values.put(EditTextState.decode(""),decoder.enCodeString(secret5Input.getText().toString()));
		           		    		    	
				   
		     // Insert the new row, returning the primary key value of the new row
		     Long newRowId = personalDatabase.insert(CustomDialog1Btn.decode(""), null, values);
		     if (newRowId == -1) {
		    	// Insert error
		    	 showError(EditTextState.decode(""));
		     }
		     // Reached whether or not the insert worked, so the caller sees RESULT_OK even after
		     // the error toast.
		     finishWithResult();   
			}
		    
		/**
		 * Reveals the tabs table that onCreate hides.
		 */
		final void showTabs() {
			TableLayout  tableLayout = (TableLayout) findViewById(R.id.tabs);
			tableLayout.setVisibility(View.VISIBLE);
		}

		/**
		 * Writes the same columns as insertDetail, but into the row whose key matches the detail
		 * number field rather than detailId.
		 */
		final void updateDetail() {
			
		       	// Save screen data to records database
		   		    	ContentValues values = new ContentValues();			
		    		    	values.put(CustomDialog1Btn.decode(""), currentId);
		    		    	values.put(EditTextState.decode(""),topicInput.getText().toString());
		    		    	values.put(CustomDialog1Btn.decode(""),detail1Input.getText().toString());
		    		    	values.put(EditTextState.decode(""),detail2Input.getText().toString());
		    		    	values.put(CustomDialog1Btn.decode(""),detail3Input.getText().toString());
		    		    	values.put(EditTextState.decode(""),detail4Input.getText().toString());
		    		    	values.put(CustomDialog1Btn.decode(""),detail5Input.getText().toString());
		    		    	values.put(EditTextState.decode(""),decoder.enCodeString(secret1Input.getText().toString()));
		    		    	values.put(CustomDialog1Btn.decode(""),decoder.enCodeString(secret2Input.getText().toString()));
		    		    	values.put(EditTextState.decode(""),decoder.enCodeString(secret3Input.getText().toString()));
		    		    	values.put(CustomDialog1Btn.decode(""),decoder.enCodeString(secret4Input.getText().toString()));
		    		    	values.put(EditTextState.decode(""),decoder.enCodeString(secret5Input.getText().toString()));
		           		    		    	
				   
		     // Update the current row
		     int rowsUpdated = personalDatabase.update(CustomDialog1Btn.decode(""), values, EditTextState.decode(""),
		    		    new String[] {detailNoInput.getText().toString()});
		
		     // Zero updated rows means no row had that key; an error toast is shown and the
		     // activity still finishes.
		     if (rowsUpdated == 0) {
		    	// Update error
		    	 showError(CustomDialog1Btn.decode(""));
		     }	   
		     finishWithResult();
		}

		/**
		 * Fills the first spinner with every top-level category: names from column 2, ids from
		 * column 0 into category1Ids at the same index.
		 */
		private void loadCategories() {

			categoryCursor = personalDatabase.query(EditTextState.decode(""),  new String[] {
					CustomDialog1Btn.decode(""), EditTextState.decode(""),
					CustomDialog1Btn.decode("")	}, null, null, 
					null,	null, EditTextState.decode(""));
	
			// On an empty result this returns false without error, and the loop makes zero passes.
			categoryCursor.moveToPosition(0);
	
			String[] category1Values = new String[categoryCursor.getCount()];
			category1Ids = new String[categoryCursor.getCount()];			
			
			for (int i=0; i < categoryCursor.getCount(); i++) {
				categoryCursor.moveToPosition(i);
				category1Values[i] = categoryCursor.getString(2);
				category1Ids[i] = categoryCursor.getString(0);
			}
			
		   ArrayAdapter<CharSequence> spinnerAdapter = new MyArrayAdapter(this, android.R.layout.simple_spinner_item, category1Values,"");
			
			spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			
			category1Spinner.setAdapter(spinnerAdapter);
			

		}
		
		/**
		 * Same procedure as loadSubCategories, filtered by the currentCategory field.
		 */
		final void loadCategory2() {
			
		    	subCategoryCursor = personalDatabase.query(CustomDialog1Btn.decode(""), new String[] {
						EditTextState.decode(""), CustomDialog1Btn.decode(""),
						EditTextState.decode(""), CustomDialog1Btn.decode("")	}, 
							EditTextState.decode("") + currentCategory + CustomDialog1Btn.decode(""), null, null, null, EditTextState.decode(""));
		    	
		    	subCategoryCursor.moveToPosition(0);
		    	int subCategoryCount = subCategoryCursor.getCount();
				Spinner subCategorySpinner = (Spinner)findViewById(R.id.spCat2);
				String[] subCategoryNames = new String[subCategoryCount];
				subCategoryIds = new String[subCategoryCursor.getCount()];			
				
				for (int i=0; i < subCategoryCount; i++) {
					subCategoryCursor.moveToPosition(i);
					subCategoryNames[i] = subCategoryCursor.getString(3);
					subCategoryIds[i] = subCategoryCursor.getString(0);
				}
			
				
			   ArrayAdapter<CharSequence> spinnerAdapter = new MyArrayAdapter(this, android.R.layout.simple_spinner_item, subCategoryNames,"");
			
					spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			
					subCategorySpinner.setAdapter(spinnerAdapter);
			
		}

		/**
		 * Opens a two-button dialog bound to this activity, passing it three decoded strings.
		 */
		final void showDialog() {
		    	CustomDialog2Btn customDialog = new CustomDialog2Btn(this);
		    	customDialog.show(CustomDialog1Btn.decode(""), EditTextState.decode(""), CustomDialog1Btn.decode(""));
		    }
		    /**
		     * Walks the rows of the tab1, tab2 and tabs tables; every direct child of those tables
		     * must be a TableRow, or the cast throws ClassCastException.
		     */
		    @SuppressWarnings("static-access")
			private void applyFonts(){
		        // Apply the font size to the controls
		    		
		    	TableLayout table1 = (TableLayout) findViewById(R.id.tab1);
		        int view1Count = table1.getChildCount();
		        
		        for (int i=0; i < view1Count ; i++) {
		        	TableRow row = (TableRow) table1.getChildAt(i);
	        		int itemCount = row.getChildCount();
	        		
		        	for (int j=0 ; j < itemCount; j ++){
	        			View view = row.getChildAt(j);
	        			// Buttons and other TextViews are sized here; an EditText is also a
	        			// TextView, so it is sized in the else branch and again in the block
	        			// below, which also sets its text to black.
	        			if (view instanceof Button) {
	        				applyFontSize((Button)view, textSize);
	        			}
	        			else if (view instanceof TextView) {
		        				applyFontSize((TextView)view, textSize);
	        			}
	        			
	        			if (view instanceof EditText){
        					EditText editText = (EditText)view;	
        					applyFontSize(editText, textSize);
	        				editText.setTextColor(Color.BLACK);
	        				
	        			}
		        	}
		        }
		    	
		    	TableLayout table2 = (TableLayout) findViewById(R.id.tab2);
		        int view2Count = table2.getChildCount();
		        
		        for (int i=0; i < view2Count ; i++) {
		        	TableRow row = (TableRow) table2.getChildAt(i);
	        		int itemCount = row.getChildCount();
	        		
		        	for (int j=0 ; j < itemCount; j ++){
	        			View view = row.getChildAt(j);
	        			if (view instanceof Button) {
	        				applyFontSize((Button)view, textSize);
	        			}
	        			else if (view instanceof TextView) {
		        				applyFontSize((TextView)view, textSize);
	        			}
	        			
	        			if (view instanceof EditText){
        					EditText editText = (EditText)view;	
        					applyFontSize(editText, textSize);
	        				editText.setTextColor(Color.BLACK);
	        			}
		        	}
		        }
		    	
		    	TableLayout table3 = (TableLayout) findViewById(R.id.tabs);
		        int view3Count = table3.getChildCount();
		        
		        for (int i=0; i < view3Count ; i++) {
		        	TableRow row = (TableRow) table3.getChildAt(i);
	        		int itemCount = row.getChildCount();
	        		
		        	for (int j=0 ; j < itemCount; j ++){
	        			View view = row.getChildAt(j);
	        			if (view instanceof Button) {
	        				applyFontSize((Button)view, textSize);
	        			}
	        			else if (view instanceof TextView) {
		        				applyFontSize((TextView)view, textSize);
	        			}
	        			
	        			if (view instanceof EditText){
        					EditText editText = (EditText)view;	
        					applyFontSize(editText, textSize);
	        				editText.setTextColor(Color.BLACK);
	        				
	        			}
		        	}
		        }
		        
		   
		        TableRow buttonBar = (TableRow) findViewById(R.id.TrowButton);

			       Button titleButton = (Button) findViewById(R.id.BtnTitleLb);
			       // The title is one step larger than the rest, e.g. a textSize of 14 gives 15.
			       applyFontSize(titleButton, textSize+1);
			       titleButton.setTypeface(fontNormal, Typeface.BOLD);
			       newButton.setTypeface(fontNormal, Typeface.BOLD);
			       saveButton.setTypeface(fontNormal, Typeface.BOLD);
			       deleteButton.setTypeface(fontNormal, Typeface.BOLD);
			       editButton.setTypeface(fontNormal, Typeface.BOLD);
			       cancelButton.setTypeface(fontNormal, Typeface.BOLD);

			}
		    
		    /**
		     * Creates a SetFont bound to this activity on each call and passes it the view and
		     * size.
		     */
		    private void applyFontSize(TextView view, int size) {
		    new SetFont(this).Size(view, size,"");
		}
			

			/**
			 * Short toast on the application context, so it does not depend on this activity
			 * staying open.
			 */
			final void showMessage(String message){
		    	Context context = getApplicationContext();
		    	int duration = Toast.LENGTH_SHORT;
		    	CharSequence text = message;
		    	Toast toast = Toast.makeText(context, text, duration);
		    	toast.show();
		    }

		    /**
		     * Returns the launching intent with detailId added, then finishes; the caller gets the
		     * id it passed in, not the key of a newly inserted row.
		     */
		    private void finishWithResult(){
		    	Intent intent = getIntent();
		        intent.putExtra(CustomDialog1Btn.decode(""), detailId);
		        setResult(RESULT_OK, intent);
		           finish();
		    }

		   
		    /**
		     * Deletes by the key in the detail number field; with zero rows removed an error toast
		     * is shown, and the activity finishes either way.
		     */
		    public void deleteDetail(){
		    	// Delete the record shown in the detail number field
			     int rowsDeleted = personalDatabase.delete(EditTextState.decode(""), CustomDialog1Btn.decode(""),
			    			    new String[] {detailNoInput.getText().toString()});
			     if (rowsDeleted == 0) {
			    	// delete error
			    	 showError(EditTextState.decode(""));
			     }		    	
				     finishWithResult();   				
		    }
		    
		    /**
		     * Makes a new helper on each call; a SQLException is rethrown, so the caller sees the
		     * failure unchanged.
		     */
		    private void openAccountDatabase() {
		    	AccountMemoHelper dbHelper = new AccountMemoHelper(this);
		        
		    	try { 
		    		this.accountDatabase = dbHelper.openDataBase(); }
		    	catch(SQLException sqle){
		    		throw sqle; }
		    	
		    }
		    
		    /**
		     * Called once from onCreate; a SQLException here propagates and the activity cannot
		     * start.
		     */
		    private void openPersonalDatabase() {
		    	PersonalDbHelper dbHelper = new PersonalDbHelper(this);
		        
		    	try { 
		    		this.personalDatabase = dbHelper.openDataBase(); }
		    	catch(SQLException sqle){
		    		throw sqle; }
		    	
		    	
		    }
		    
		    /**
		     * Long toast for failed writes.
		     */
		    private void showError(String message){
		    	// show message on error
		    	Context context = getApplicationContext();
		    	int duration = Toast.LENGTH_LONG;
		    	CharSequence text = message;
		    	Toast toast = Toast.makeText(context, text, duration);
		    	toast.show();
		    }
		    
		    /**
		     * Reads from a private preferences file; a missing key yields an empty string instead
		     * of null.
		     */
		    private String getPreference(String key){
		    	SharedPreferences appPreferences = getSharedPreferences(CustomDialog1Btn.decode(""), MODE_PRIVATE);
				return appPreferences.getString(key,"");
		    }
		    
		    /**
		     * Long toast for notices.
		     */
		    private void showNotice(String message){
		    	// Show notice message
				Context context = getApplicationContext();
		    	int duration = Toast.LENGTH_LONG;
		    	CharSequence text = message;
		    	Toast toast = Toast.makeText(context, text, duration);
		    	toast.show();
		    }
		    
		    /**
		     * Hides the button bar, makes both spinners unclickable, and passes each EditText in
		     * the three tables to editDisable.
		     */
		    private void disableEditing() {
		    	EditTextState disableEdittext = new EditTextState();

		    	TableRow buttonBar = (TableRow) findViewById(R.id.TrowButton);
		    	buttonBar.setVisibility(View.GONE);
		    		    	
			    category1Spinner.setClickable(false);
			    category2Spinner.setClickable(false);
		

		        TableLayout table1 = (TableLayout) findViewById(R.id.tab1);
		        int view1Count = table1.getChildCount();
		        
		        for (int i=0; i < view1Count ; i++) {
		        	TableRow row = (TableRow) table1.getChildAt(i);
	        		int itemCount = row.getChildCount();
	        		
		        	for (int j=0 ; j < itemCount; j ++){
	        			View view = row.getChildAt(j);
		        		
	        			if (view instanceof EditText){
        					EditText editText = (EditText)view;	
	        				disableEdittext.editDisable(editText);
	        					
	        			}
		        	}
		        }
		    	
		    	TableLayout table2 = (TableLayout) findViewById(R.id.tab2);
		        int view2Count = table2.getChildCount();
		        
		        for (int i=0; i < view2Count ; i++) {
		        	TableRow row = (TableRow) table2.getChildAt(i);
	        		int itemCount = row.getChildCount();
	        		
		        	for (int j=0 ; j < itemCount; j ++){
	        			View view = row.getChildAt(j);
		        		
	        			if (view instanceof EditText){
        					EditText editText = (EditText)view;	
	        					disableEdittext.editDisable(editText);	
	        					
	        			}
		        	}
		        }
		    	
		    	TableLayout table3 = (TableLayout) findViewById(R.id.tabs);
		        int view3Count = table3.getChildCount();
		        
		        for (int i=0; i < view3Count ; i++) {
		        	TableRow row = (TableRow) table3.getChildAt(i);
	        		int itemCount = row.getChildCount();
	        		
		        	for (int j=0 ; j < itemCount; j ++){
	        			View view = row.getChildAt(j);
		        		
	        			if (view instanceof EditText){
        					EditText editText = (EditText)view;	
	        					disableEdittext.editDisable(editText);
	        					
	        			}
		        	}
		        }
		    	
		    	
		    }
		    
		    /**
		     * Reverse of disableEditing: shows the button bar, makes the spinners clickable and
		     * passes each EditText to editEnable. On the new-entry path onCreate calls it twice,
		     * and the second call repeats the first.
		     */
		    final void enableEditing() {
		    	EditTextState enableEdittext = new EditTextState();

		    	TableRow buttonBar = (TableRow) findViewById(R.id.TrowButton);

		    	buttonBar.setVisibility(View.VISIBLE);
		    	
		    	category1Spinner.setClickable(true);
			    category2Spinner.setClickable(true);
		

		        TableLayout table1 = (TableLayout) findViewById(R.id.tab1);
		        int view1Count = table1.getChildCount();
		        
		        for (int i=0; i < view1Count ; i++) {
		        	TableRow row = (TableRow) table1.getChildAt(i);
	        		int itemCount = row.getChildCount();
	        		
		        	for (int j=0 ; j < itemCount; j ++){
	        			View view = row.getChildAt(j);
		        		
	        			if (view instanceof EditText){
        					EditText editText = (EditText)view;	
	        				enableEdittext.editEnable(editText);
	        					
	        			}
		        	}
		        }
		    	
		    	TableLayout table2 = (TableLayout) findViewById(R.id.tab2);
		        int view2Count = table2.getChildCount();
		        
		        for (int i=0; i < view2Count ; i++) {
		        	TableRow row = (TableRow) table2.getChildAt(i);
	        		int itemCount = row.getChildCount();
	        		
		        	for (int j=0 ; j < itemCount; j ++){
	        			View view = row.getChildAt(j);
		        		
	        			if (view instanceof EditText){
        					EditText editText = (EditText)view;	 
	        					enableEdittext.editEnable(editText);
	        					
	        			}
		        	}
		        }
		    	
		    	TableLayout table3 = (TableLayout) findViewById(R.id.tabs);
		        int view3Count = table3.getChildCount();
		        
		        for (int i=0; i < view3Count ; i++) {
		        	TableRow row = (TableRow) table3.getChildAt(i);
	        		int itemCount = row.getChildCount();
	        		
		        	for (int j=0 ; j < itemCount; j ++){
	        			View view = row.getChildAt(j);
		        		
	        			if (view instanceof EditText){
        					EditText editText = (EditText)view;	
	        					enableEdittext.editEnable(editText);
	        					
	        			}
		        	}
		        }
		    	
		    	
		    }
			 // Index of the last entry equal to lookFor, or 0 if none matches
			 int indexOfValue(String[] values, String lookFor) {
			    // Scans the whole array without breaking, so with values {"4","7","4"} and lookFor
			    // "4" the result is 2; a null entry in values throws, and a null lookFor matches
			    // nothing and gives 0.
			    int index = 0;
			    for (int i= 0, length = values.length; i < length; i++) {
				    if (values[i].equals(lookFor)) {
				        index = i;
				    }
				}
				return index;
			}
		    
		  /**
		   * The typefaces come from the application object, so the manifest's application class
		   * must be MyPocketAct or the cast throws ClassCastException.
		   */
		  private void loadFonts(){
		    	fontNormal = ((MyPocketAct) getApplication()).getFontNormal();
		    	fontBold = ((MyPocketAct) getApplication()).getFontBold();

				
			}
}
