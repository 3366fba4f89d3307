/*
 * Shows one record, chosen by a key passed in the launching intent's extras, in two edit fields,
 * and lets the user save it, delete it or start a new one. onCreate binds views and listeners,
 * reads the key, opens the database, copies the first matching row into the fields, then sizes and
 * styles the text from a stored preference. The button listeners call back into insertRecord,
 * updateRecord and deleteCat1. Each of these writes to the database, shows a toast and closes the
 * screen through finishWithResult, except when delete is refused. The database handle opened in
 * onCreate is shared by all three and closed in onDestroy.
 */
package pocket.act2;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

public class Cat1Card extends Activity {
	
	/**
	 * Base text size parsed from shared preferences in onCreate; title text gets one more than
	 * this.
	 */
	int baseSize;
	
    EditText catNoEdit;
    EditText catNameEdit;
    
    Button newButton;
    Button saveButton;
    Button deleteButton;
    Button cancelButton;
    Button titleButton;
	
    Typeface fontNormal;
    Typeface fontBold;
    
	private SQLiteDatabase database;
    
    /**
     * Key of the shown record, replaced in onCreate by the intent extra and sent back by
     * finishWithResult.
     */
    String catNo = "";
    
    Cursor cursor;
    
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cat1card);                        	

		bindViews();

		bindListeners(); 
		
        Bundle extras = getIntent().getExtras();
        // getExtras() returns null when the intent has no extras, so this screen must be launched
        // with the key supplied.
        catNo = extras.getString(CustomDialog1Btn.i(""));
		
		openDatabase();

	    final String[] columns = 
	    		{
	    			CustomDialog1Btn.i(""),
	    			FontsOverride.i(""),
	    			CustomDialog1Btn.i("")
	    		};
	    // The key is joined directly into the selection text instead of being passed as a
	    // selection argument.
	    final String where = FontsOverride.i("") + catNo + CustomDialog1Btn.i("");
	    
	    cursor = database.query(FontsOverride.i(""), columns, where, null, null, null, FontsOverride.i(""));
				
		// Expects at least one matching row: with an empty result getString below throws. Column 0
		// fills the number field and column 2 the name; column 1 is fetched but not displayed.
		cursor.moveToPosition(0);

		catNoEdit.setText(cursor.getString(0));		
		catNameEdit.setText(cursor.getString(2));
		cursor.close();
		
		loadFonts();
		
		SharedPreferences sharedPreferences;
		sharedPreferences = getSharedPreferences(CustomDialog1Btn.i(""), MODE_PRIVATE);
		// The preference must hold an integer string; if it is missing, the empty default makes
		// parseInt throw NumberFormatException.
		baseSize = Integer.parseInt(sharedPreferences.getString(CustomDialog1Btn.i(""), ""));

		// Runs after loadFonts and after baseSize is read, since applyFonts uses both.
		applyFonts();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the handle opened in onCreate; the query cursor was already closed there.
        database.close();
    }
    
	final void insertRecord()
	{
		Long rc;
	    final ContentValues values = new ContentValues();
	    values.put(CustomDialog1Btn.i(""), catNameEdit.getText().toString());
	    rc = database.insert(FontsOverride.i(""), null, values);

	    // SQLiteDatabase.insert returns -1 on failure, otherwise the new row id.
	    if (rc == -1)
	    {
	    	showErrorToast(CustomDialog1Btn.i(""));
	    }
	    else 
	    	showShortToast(FontsOverride.i(""));

	    // The screen closes and reports RESULT_OK whether or not the insert succeeded.
	    finishWithResult();
	 
	}
    
	final void updateRecord()
	{
		long rc;
		
		final ContentValues updateValues = new ContentValues();
		
		updateValues.put(FontsOverride.i(""), catNameEdit.getText().toString()); 
		
		// The row is matched by the text currently in the number field, not by the catNo field;
		// update returns the number of rows changed, so 0 means nothing matched.
		rc = database.update(CustomDialog1Btn.i(""),
				updateValues,
				FontsOverride.i(""),
				new String[] {catNoEdit.getText().toString()});

		if (rc == 0)
		{
			showErrorToast(CustomDialog1Btn.i(""));
		}
		else
		{
			showShortToast(FontsOverride.i(""));
		}
		
		finishWithResult(); 
	}
	
    public void deleteCat1()
    {
		final String where = FontsOverride.i("") 
				+ this.catNo + CustomDialog1Btn.i("");
        		
		// Counts rows in the queried table that match this record's key; any match blocks the
		// delete.
		Cursor dependentRows =
				database.query(CustomDialog1Btn.i(""),
							new String[]{
					FontsOverride.i(""),
					CustomDialog1Btn.i("")
				},
				where,
				null,
				null,
				null,
				FontsOverride.i(""));
		
		int count = dependentRows.getCount();		
		dependentRows.close();
		 
		if (count > 0)
		{
			// dependent rows exist: keep the record and stay on the screen
			showShortToast(CustomDialog1Btn.i(""));
		}
		else 
		{
        	// Not found
        	long rc;
        	
        	// Deletes by the number field's text; delete returns the count removed, so 0 means no
        	// row matched.
        	rc = database.delete(FontsOverride.i(""), CustomDialog1Btn.i(""), new String[] {catNoEdit.getText().toString()});
        	
			if (rc == 0)
			{
				showErrorToast(FontsOverride.i(""));
			}
			else
			{
				showShortToast(CustomDialog1Btn.i(""));
			}

			// Only reached when the delete was attempted, so a blocked delete leaves the screen
			// open.
			finishWithResult();
        }
    }

    private void applyFonts()
	{
    	final TableLayout table1 = (TableLayout)findViewById(R.id.tab1);
        
		int childCount = table1.getChildCount();
		
		for (int i=0; i < childCount;i++)
		{
			// Every child of the table must be a TableRow, or this cast throws ClassCastException.
			TableRow row = (TableRow)table1.getChildAt(i);
			
			int itemCount = row.getChildCount();
			
			for (int j=0; j < itemCount; j++)
			{
				View view = row.getChildAt(j);
				
				// Button is tested before TextView because Button extends TextView. An EditText
				// also extends TextView, so it is sized in the else branch and again below, where
				// it is also coloured black.
				if (view instanceof Button)
				{
					applyTextSize((Button)view, baseSize);
				}
				else if (view instanceof TextView)
				{
					applyTextSize((TextView)view, baseSize);
				}
				if (view instanceof EditText)
				{
					applyTextSize((EditText)view, baseSize);
                    ((EditText)view).setTextColor(Color.BLACK);
				}
			}
			
		}
		
    	// Same walk as for the first table, applied to the second one.
    	final TableLayout table2 = (TableLayout)findViewById(R.id.tab2);
        
		int childCount2 = table2.getChildCount();
		
		for (int i=0; i < childCount2;i++)
		{
			TableRow row = (TableRow)table2.getChildAt(i);
			
			int itemCount = row.getChildCount();
			
			for (int j=0; j < itemCount; j++)
			{
				View view = row.getChildAt(j);
				
				if (view instanceof Button)
				{
					applyTextSize((Button)view, baseSize);
				}
				else if (view instanceof TextView)
				{
					applyTextSize((TextView)view, baseSize);
				}
				if (view instanceof EditText)
				{
					applyTextSize((EditText)view, baseSize);
                    ((EditText)view).setTextColor(Color.BLACK);
				}
			}
			
		}
		
		// Title and new buttons are sized here; save, delete and cancel only get a bold typeface
		// here.
		applyTextSize(titleButton, baseSize + 1);
		titleButton.setTypeface(fontNormal, Typeface.BOLD);
		
		applyTextSize(newButton, baseSize);
		newButton.setTypeface(fontNormal, Typeface.BOLD);
		newButton.setTextColor(this.getResources().getColor(R.color.Gold));
		
		saveButton.setTypeface(fontNormal, Typeface.BOLD);
		deleteButton.setTypeface(fontNormal, Typeface.BOLD);
		cancelButton.setTypeface(fontNormal, Typeface.BOLD);
		
	}
	
	private void applyTextSize(TextView tv, int size)
	{
		(new SetFont(this)).Size(tv, size, "");
	}

	private void bindListeners()
	{
		saveButton.setOnClickListener(new Cat1CardSaveClickListener(this));
		
		deleteButton.setOnClickListener(new Cat1CardClickListener(this));
				
		cancelButton.setOnClickListener(new Cat1CardCancelClickListener(this));
		
		newButton.setOnClickListener(new Cat1CardClearListener(this));
	}

	private void bindViews()
	{
		catNoEdit = (EditText)findViewById(R.id.txCat1No);
        catNameEdit = (EditText)findViewById(R.id.txCat1Name);
		
        newButton = (Button)findViewById(R.id.btnNew);
        saveButton = (Button)findViewById(R.id.btnSave);        
        deleteButton = (Button)findViewById(R.id.btnDel);
        cancelButton = (Button)findViewById(R.id.btnCancel);		
        titleButton = (Button)findViewById(R.id.BtnTitleLb);
	}

    private void openDatabase()
    {
        PersonalDbHelper dbHelper = new PersonalDbHelper(this);
    	try {
			database = dbHelper.openDataBase();
		} catch (SQLException e) {
			// Rethrows, so a failed open ends onCreate with the exception.
			throw e;
		}
    }
    
    private void finishWithResult()
    {
        // Reuses the launching intent as the result, adding the record key so the caller can tell
        // which record was changed.
        Intent data = getIntent();
        data.putExtra(FontsOverride.i(""), catNo);
        setResult(RESULT_OK,  data);
        finish();    	
    }
    
    final void showInfoDialog()
	{
		CustomDialog2Btn dialog = new CustomDialog2Btn(this);
        dialog.show(FontsOverride.i(""), CustomDialog1Btn.i(""), FontsOverride.i(""));
	}
	
    private void showLongToast(String msg)
    {
    	Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
    }

    private void loadFonts()
    {
		// Requires the Application object to be a MyPocketAct, otherwise the cast throws.
		fontNormal = ((MyPocketAct) getApplication()).getFontNormal();
		fontBold = ((MyPocketAct) getApplication()).getFontBold();
    }

    private void showErrorToast(String msg)
    {
    	Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
    }
    
    private void showShortToast(String msg)
    {
    	Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
    
}
