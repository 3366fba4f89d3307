/*
 * Activity that lists the lines of one transaction. onCreate reads the parent key, period and name
 * from the extras, opens the working-year database, and queries the lines into cursor. It then
 * binds columns 3 to 6 to the row layout. The add button, item click and long click each get a
 * listener holding this activity. addEntry opens a blank ActDetailCard with the same context and
 * closes this list instead of waiting for a result.
 */
package pocket.act2;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

/**
 * The lines of one transaction (old chain: CurrentList -> ActDetailList -> ActDetailCard).
 */
public class ActDetailList extends Activity {

    /**
     * Filled by loadList. The adapter in onCreate reads column names from it, so loadList must run
     * before the adapter is built.
     */
    Cursor cursor;
    String periodValue;
    String parentKey;
    String parentName;
    ListView listView;
    private SQLiteDatabase database;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actdetail_list);

        // the same three extras, in the same order, as ActDetailCard and
        // CurrentListConfirmClickListener send: parent key, period, name
        Bundle extras = getIntent().getExtras();
        parentKey = extras.getString(CreatePdfFile.decode(""));
        periodValue = extras.getString(ReturningValues.decode(""));
        parentName = extras.getString(CreatePdfFile.decode(""));

        // openDatabase must come before loadList, which queries database. Both must come before
        // the adapter setup, which calls cursor.getColumnName.
        openDatabase();
        loadList();

        Button addButton = (Button) findViewById(R.id.BtnNew);
        addButton.setOnClickListener(new DetailListButtonClickListener(this));

        listView = (ListView) findViewById(R.id.srListView);
        listView.setOnItemClickListener(new DetailListItemClickListener(this));
        listView.setOnItemLongClickListener(new DetailListLongClickListener(this));
        // the listeners move the cursor to the row they are called for
        SimpleCursorAdapter adapter = new SimpleCursorAdapter(this, R.layout.actdetail_row, cursor,
                new String[] { cursor.getColumnName(3), cursor.getColumnName(4),
                        cursor.getColumnName(5), cursor.getColumnName(6) },
                new int[] { R.id.ActNo, R.id.ActName, R.id.Oper, R.id.Amount }, 0);
        // The adapter needs an _id column, which loadList supplies by aliasing its first column.
        // Flag 0 means the adapter neither requeries nor watches for content changes on its own.
        listView.setAdapter(adapter);
    }

    private void openDatabase() {
        AccountDbHelper dbHelper = new AccountDbHelper(this);
        // The application's working year is passed to openDataBase each time this screen is
        // created.
        database = dbHelper.openDataBase(((MyPocketAct) getApplication()).getWorkingYear());
    }

    // lines of the transaction parentKey: 0 id, 1 parent key, 2 period,
    // 3 account no, 4 account name, 5 Dr/Cr, 6 amount
    private void loadList() {
        // Selects the rows matching parentKey as the only bound argument, with the first column
        // renamed _id as CursorAdapter requires. For the column positions the adapter and
        // listeners rely on, see the comment above.
        cursor = database.query(ReturningValues.decode(""), new String[] {
                CreatePdfFile.decode("") + " AS _id", ReturningValues.decode(""),
                CreatePdfFile.decode(""), ReturningValues.decode(""), CreatePdfFile.decode(""),
                ReturningValues.decode(""), CreatePdfFile.decode("") },
                ReturningValues.decode(""), new String[] { parentKey }, null, null,
                CreatePdfFile.decode(""));
    }

    /** Opens an empty card for a new line of this transaction. */
    void addEntry() {
        // The first entry gets no line id, the same way ActDetailList2.handleClick calls openCard
        // for a new line.
        Bundle bundle = new Bundle();
        bundle.putString(AlertDialogMsg2.xorDecode(""), "");
        bundle.putString(DateFormat.xorDecode(""), periodValue);
        bundle.putString(AlertDialogMsg2.xorDecode(""), parentKey);
        bundle.putString(DateFormat.xorDecode(""), parentName);

        Intent intent = new Intent(this, ActDetailCard.class);
        intent.putExtras(bundle);
        startActivity(intent);
        // Removes this list from the back stack once the card has been started.
        finish();
    }

    void showMessage(String message) {
        MessageBox messageBox = new MessageBox(this);
        messageBox.Short(message);
    }
}
