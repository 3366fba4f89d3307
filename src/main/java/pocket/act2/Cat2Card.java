/*
 * Form for adding a sub-category. It lists every category 1 row from the personal database in a
 * spinner and preselects the one whose id came in the intent. On save, confirmCategory inserts the
 * typed name under selectedId and returns RESULT_OK. This class never assigns selectedId itself;
 * the spinner listener it creates holds this activity and is the only other code that can reach
 * that field.
 */
package pocket.act2;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

public class Cat2Card extends Activity {

    // the categories 1
    Cursor cursor;
    // the category 1 the new sub-category goes under
    String selectedId;

    EditText nameInput;

    private SQLiteDatabase database;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cat2card);

        nameInput = (EditText) findViewById(R.id.txCat2Name);
        Spinner categorySpinner = (Spinner) findViewById(R.id.spCat1);
        String categoryId = getIntent().getStringExtra(BuildConfig.xorDecode(""));

        // The database must be open before the query just below.
        openDatabase();

        cursor = database.query(FontsOverride.i(""), new String[] {
                FontsOverride.i(""), CustomDialog1Btn.i(""), FontsOverride.i("") },
                null, null, null, null, CustomDialog1Btn.i(""));

        // list the categories 1, starting at the one of the list screen
        String[] names = new String[cursor.getCount()];
        // Stays at the first entry when no row id matches the intent's id.
        int selected = 0;
        for (int i = 0; i < names.length; i++) {
            cursor.moveToPosition(i);
            names[i] = cursor.getString(2);
            // For example, with row ids 3, 7 and 9 and categoryId "7", selected becomes 1.
            if (cursor.getString(0).equals(categoryId)) {
                selected = i;
            }
        }
        ArrayAdapter<CharSequence> adapter = new MyArrayAdapter(this, android.R.layout.simple_spinner_item, names, "");
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        categorySpinner.setAdapter(adapter);
        // The selection is applied before the listener is attached, so choosing the starting row
        // is not reported as a user change.
        categorySpinner.setSelection(selected);
        categorySpinner.setOnItemSelectedListener(new Cat2CardSpinnerListener(this));

        ((Button) findViewById(R.id.btnSave)).setOnClickListener(new Cat2CardClickListener(this));
    }

    // Add the sub-category under the chosen category 1 and go back to the list
    final void confirmCategory() {
        ContentValues values = new ContentValues();
        values.put(FontsOverride.i(""), selectedId);
        // The name is stored exactly as typed, with no trimming or empty check.
        values.put(CustomDialog1Btn.i(""), nameInput.getText().toString());
        database.insert(FontsOverride.i(""), null, values);

        // A result is set before finish so the caller can tell a save from Cancel, which sets
        // none.
        setResult(RESULT_OK);
        finish();
    }

    private void openDatabase() {
        database = new PersonalDbHelper(this).openDataBase();
    }
}
