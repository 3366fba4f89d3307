/*
 * Opens an existing SQLite file read-write. Its path is the external storage directory, then a
 * fixed folder suffix, then the helper's file name. The SQLiteOpenHelper base gets the same name
 * and version 1, but openDataBase goes around it through SQLiteDatabase.openDatabase. So onCreate
 * and onUpgrade never run on this path, and the file must already exist; if it does not,
 * openDatabase throws an SQLiteException.
 */
package pocket.act2;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;

public class PersonalDbHelper extends SQLiteOpenHelper {
    // The personal records database (categories 1 and 2, records, field labels), made as AccountMemoHelper

    // database file name
    private static final String DB_NAME = "PersonalDb.db3";

    // external storage directory
    private static final String externalDir =
            Environment.getExternalStorageDirectory().toString();
    // folder of the database
    private static final String dbPath = new StringBuilder().insert(0,
            externalDir).append(CreatePdfFile.xorDecode("")).toString();
    // database version
    private static final Integer DB_VERSION = 1;

    // this helper's database file name (LotteryDbHelper's is another)
    private final String dbName;

    public SQLiteDatabase openDataBase() throws SQLException {
        // The path is rebuilt on every call, and each call returns a new connection that the
        // caller owns. No cursor factory is given, so default cursors are used.
        return SQLiteDatabase.openDatabase(new StringBuilder().insert(0,
                dbPath).append(dbName).toString(),
                null, SQLiteDatabase.OPEN_READWRITE);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // the database file is not created here
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion,
                          int newVersion) {
        // the database file is not created here
    }

    public PersonalDbHelper(Context context) {
        // Uses the default file name DB_NAME.
        this(context, DB_NAME);
    }

    PersonalDbHelper(Context context, String name) {
        // openDataBase does not open through the base class, so this name and version only matter
        // to the base class's own getWritableDatabase.
        super(context, name, null, DB_VERSION);
        dbName = name;
    }
}
