/*
 * Lists the lines of one transaction from either the working-year database or the memo database,
 * chosen by the dbMode extra. onCreate reads six extras, wires the add button, and sets this
 * activity as both the item and long-click listener. It then opens both databases and lets
 * reloadList query and bind the cursor. Taps and the add button go through openCard, which starts
 * ActDetailCard2 with request 1; an OK reply reloads the list. Back is intercepted so the activity
 * always ends with RESULT_OK and the transaction id.
 */
package pocket.act2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

/**
 * The lines of one transaction, opened from CurrentList2 or MainInfo2; a line opens in ActDetailCard2.
 * Started for result; returns RESULT_OK with the transaction id.
 */
public class ActDetailList2 extends Activity implements
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    /**
     * Both are opened in openDatabases. reloadList reads only one of them, picked by dbMode.
     */
    private SQLiteDatabase db;
    private SQLiteDatabase memoDb;
    Cursor cursor;
    ListView listView;

    /**
     * Apart from appTitle, which comes from the application, these are read once from the
     * launching intent and handed on unchanged by openCard. This way every card sees the same
     * transaction context.
     */
    String appTitle, transId, txDate, sourceId, memo, dbMode;
    boolean withMemo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appTitle = ((MyPocketAct) getApplication()).getAppTitle();
        setContentView(R.layout.actdetail_list2);
        new SetCustom(this).titleBar(appTitle, ConvertFontSize.i(""));

        // CurrentList2.showActList sends: transaction id, date, source, memo, db mode
        Bundle extras = getIntent().getExtras();
        transId = extras.getString(ConvertFontSize.i(""));
        txDate = extras.getString(SetCustom.i(""));
        sourceId = extras.getString(ConvertFontSize.i(""));
        memo = extras.getString(SetCustom.i(""));
        dbMode = extras.getString(ConvertFontSize.i(""));
        withMemo = extras.getBoolean(SetCustom.i(""));

        Button newButton = (Button) findViewById(R.id.BtnNew);
        newButton.setOnClickListener(new ActDetailList2ClickListener(this));

        listView = (ListView) findViewById(R.id.srListView);
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);

        // Runs after listView is found, because reloadList sets its adapter there. The databases
        // must be open before that query.
        openDatabases();
        reloadList();
    }

    private void openDatabases() {
        AccountDbHelper dbHelper = new AccountDbHelper(this);
        AccountMemoHelper memoHelper = new AccountMemoHelper(this);
        db = dbHelper.openDataBase(((MyPocketAct) getApplication()).getWorkingYear());
        memoDb = memoHelper.openDataBase();
    }

    // lines of the transaction transId: 0 id, 1 parent key, 2 date,
    // 3 account no, 4 account name, 5 Dr/Cr, 6 amount
    final void reloadList() {
        String[] columns = { SetCustom.i("") + " AS _id", ConvertFontSize.i(""), SetCustom.i(""),
                ConvertFontSize.i(""), SetCustom.i(""), ConvertFontSize.i(""), SetCustom.i("") };
        // Every mode value other than the one compared here reads memoDb, not just the
        // memo-template value.
        if (dbMode.equals(SetCustom.i("")))
            cursor = db.query(ConvertFontSize.i(""), columns, SetCustom.i(""),
                    new String[] { transId }, null, null, ConvertFontSize.i(""));
        else
            cursor = memoDb.query(ConvertFontSize.i(""), columns, SetCustom.i(""),
                    new String[] { transId }, null, null, ConvertFontSize.i(""));

        // Each reload builds a new adapter over the new cursor. Because flag 0 stops the adapter
        // from requerying on its own, onActivityResult calls reloadList to show changes.
        SimpleCursorAdapter adapter = new SimpleCursorAdapter(this, R.layout.actdetail_row, cursor,
                new String[] { cursor.getColumnName(3), cursor.getColumnName(4),
                        cursor.getColumnName(5), cursor.getColumnName(6) },
                new int[] { R.id.ActNo, R.id.ActName, R.id.Oper, R.id.Amount }, 0);
        listView.setAdapter(adapter);
    }

    /** The add button: a new, empty line of this transaction. */
    void handleClick() {
        // Takes the same path as a tap, but with no line id, matching ActDetailList.addEntry.
        openCard("");
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list position equals the cursor position, so after this move, column 0 (the _id
        // alias) is the key of the tapped line.
        cursor.moveToPosition(position);
        openCard(cursor.getString(0));
    }

    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        cursor.moveToPosition(position);
        // Previews the line without opening the card. For example, account 1101 "Cash" with Dr 500
        // shows the title "1101 Cash" and the message "Dr 500".
        showLine(cursor.getString(3) + " " + cursor.getString(4),
                cursor.getString(5) + " " + cursor.getString(6));
        // Returning true consumes the long press, so onItemClick does not fire for it as well.
        return true;
    }

    private void openCard(String key) {
        Intent intent = new Intent(this, ActDetailCard2.class);
        intent.putExtra(ConvertFontSize.i(""), key);
        intent.putExtra(SetCustom.i(""), txDate);
        intent.putExtra(ConvertFontSize.i(""), transId);
        intent.putExtra(SetCustom.i(""), sourceId);
        intent.putExtra(ConvertFontSize.i(""), dbMode);
        intent.putExtra(SetCustom.i(""), memo);
        intent.putExtra(ConvertFontSize.i(""), withMemo);
        // Request code 1 is the one onActivityResult checks before reloading.
        startActivityForResult(intent, 1);
    }

    private void showLine(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setNegativeButton(R.string.actdetail_close, new DetailList2CancelClickListener(this));
        builder.show();
    }

    @Override
    protected void onActivityResult(int reqCode, int resCode, Intent data) {
        super.onActivityResult(reqCode, resCode, data);
        // Only an OK reply to the card's request reloads. A cancelled card leaves the current
        // cursor in place.
        if ((resCode == RESULT_OK) && (reqCode == 1)) {
            reloadList();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back becomes an explicit RESULT_OK, so the caller gets the transaction id even when
            // no line changed.
            finishWithResult();
            return true;
        }
        // All other keys keep the default handling.
        return super.onKeyDown(keyCode, event);
    }

    private void finishWithResult() {
        // The launching intent is reused as the reply, so the caller gets its own extras back
        // along with the transaction id.
        Intent intent = getIntent();
        intent.putExtra(SetCustom.i(""), transId);
        setResult(RESULT_OK, intent);
        finish();
    }
}
