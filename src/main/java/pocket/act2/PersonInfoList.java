/*
 * Browses personal records through two levels of category. The first spinner lists every category
 * 1. A category 2 choice in the second spinner becomes subCategoryId, and refreshRecords lists
 * that category's records. A tap on a record opens it in PersonInfoCard. The three cursors are
 * shared with the listener classes, which move them to the chosen position and read column 0 as
 * the row's id. onActivityResult reloads only the level named by the request code.
 */
package pocket.act2;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.HashMap;

public class PersonInfoList extends Activity {

    // category 1 whose sub-categories are shown (sent to Cat2Card)
    String categoryId;
    // category 1 chosen in the first spinner, and its position
    String selectedKey;
    /**
     * Set by resetSubItems from the first spinner's current position.
     */
    int selectedPosition;
    // category 2 whose records are shown
    String subCategoryId;

    Spinner category1Spinner, category2Spinner;
    ListView recordList;

    // categories 1, categories 2 of the chosen category 1, records of the chosen category 2
    Cursor cursor, subCursor, recordCursor;

    private SQLiteDatabase database;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personaldata_list);

        category1Spinner = (Spinner) findViewById(R.id.spCat1);
        category2Spinner = (Spinner) findViewById(R.id.spCat2);
        recordList = (ListView) findViewById(R.id.srListView);

        // Must come before the listeners and loadCategories, because every query goes through this
        // database.
        openDatabase();

        // The listeners are attached before any adapter is set, so the spinners' first automatic
        // selection already reaches them.
        category1Spinner.setOnItemSelectedListener(new PersonInfoListSelectListener(this));
        category2Spinner.setOnItemSelectedListener(new PersonInfoListSelectListener2(this));
        recordList.setOnItemClickListener(new PersonInfoListItemClickListener(this));
        ((Button) findViewById(R.id.BtnCat1Edit)).setOnClickListener(new PersonInfoListEditListener(this));
        ((Button) findViewById(R.id.BtnCat2Edit)).setOnClickListener(new PersonInfoListAddListener(this));
        ((Button) findViewById(R.id.btnNew)).setOnClickListener(new PersonInfoListAddListener2(this));

        loadCategories();
    }

    // Fill the category 1 spinner; its listener then loads the categories 2
    final void loadCategories() {
        // No selection, so every category 1 row is returned, sorted by the last argument.
        cursor = database.query(CustomDialog1Btn.decode(""), new String[] {
                CustomDialog1Btn.decode(""), EditTextState.decode(""),
                CustomDialog1Btn.decode("") }, null, null,
                null, null, EditTextState.decode(""));
        // Column 2 of the projection gives the names shown, one per cursor row.
        category1Spinner.setAdapter(spinnerAdapter(cursor, 2));
    }

    // Another category 1 was chosen: empty its sub-categories and records
    final void resetSubItems() {
        selectedPosition = category1Spinner.getSelectedItemPosition();
        // With subCategoryId null, onActivityResult skips refreshRecords for request 3 until a
        // category 2 is chosen again.
        subCategoryId = null;
        category2Spinner.setAdapter(null);
        recordList.setAdapter(null);
    }

    // Fill the category 2 spinner with the sub-categories of the chosen category 1;
    // its listener then shows the records
    final void refreshSubList() {
        // selectedKey must already hold the chosen category 1. It is copied here so the query and
        // categoryId match.
        categoryId = selectedKey;
        // The single selection argument binds the one placeholder of the where clause. The order
        // argument keeps subCursor rows in the same order as the spinner entries.
        subCursor = database.query(EditTextState.decode(""), new String[] {
                EditTextState.decode(""), CustomDialog1Btn.decode(""),
                EditTextState.decode(""), CustomDialog1Btn.decode("") },
                EditTextState.decode(""), new String[] { categoryId },
                null, null, CustomDialog1Btn.decode(""));
        // Column 3 gives the names. Spinner position i is subCursor row i, which
        // PersonInfoListSelectListener2 relies on.
        category2Spinner.setAdapter(spinnerAdapter(subCursor, 3));
    }

    // Show the records of the chosen category 2: topic and first detail
    final void refreshRecords() {
        recordCursor = database.query(CustomDialog1Btn.decode(""), new String[] {
                CustomDialog1Btn.decode(""), EditTextState.decode(""),
                CustomDialog1Btn.decode("") },
                EditTextState.decode(""), new String[] { subCategoryId },
                null, null, CustomDialog1Btn.decode(""));

        ArrayList<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();
        // Rows are added in cursor order, so list position i is recordCursor row i.
        // PersonInfoListItemClickListener depends on that. An empty cursor gives an empty list.
        for (int i = 0; i < recordCursor.getCount(); i++) {
            recordCursor.moveToPosition(i);
            HashMap<String, String> row = new HashMap<String, String>();
            // Column 1 fills the topic and column 2 the detail line of each row.
            row.put("topic", recordCursor.getString(1));
            row.put("detail", recordCursor.getString(2));
            rows.add(row);
        }
        recordList.setAdapter(new SimpleAdapter(this, rows, R.layout.personaldata_row,
                new String[] { "topic", "detail" }, new int[] { R.id.topic, R.id.DetailDescr }));
    }

    /**
     * Builds one name per cursor row, so adapter position i equals cursor row i. An empty cursor
     * gives an empty spinner.
     */
    private ArrayAdapter<CharSequence> spinnerAdapter(Cursor c, int nameColumn) {
        String[] names = new String[c.getCount()];
        for (int i = 0; i < names.length; i++) {
            c.moveToPosition(i);
            names[i] = c.getString(nameColumn);
        }
        ArrayAdapter<CharSequence> adapter = new MyArrayAdapter(this, android.R.layout.simple_spinner_item, names, "");
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return adapter;
    }

    /**
     * Only RESULT_OK reloads. For example, request 3 with RESULT_OK but no category 2 chosen does
     * nothing, and unknown request codes are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                loadCategories();       // Cat1Card: a category 1 was added, changed or deleted
            } else if (requestCode == 2) {
                refreshSubList();       // Cat2Card: a sub-category was added
            } else if (requestCode == 3 && subCategoryId != null) {
                refreshRecords();       // PersonInfoCard: a record was added, changed or deleted
            }
        }
    }

    private void openDatabase() {
        // The database is opened read-write once and held for the activity's lifetime.
        database = new PersonalDbHelper(this).openDataBase();
    }
}
