package pocket.act2;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;

public class LotteryDbHelper extends SQLiteOpenHelper {
    // The lottery tickets database, made as AccountMemoHelper

    // database file name
    private static final String DB_NAME = "LotteryDb.db3";

    // external storage directory
    private static final String externalDir =
            Environment.getExternalStorageDirectory().toString();
    // folder of the database
    private static final String dbPath = new StringBuilder().insert(0,
            externalDir).append(CreatePdfFile.xorDecode("")).toString();
    // database version
    private static final Integer DB_VERSION = 1;

    public SQLiteDatabase openDataBase() throws SQLException {
        return SQLiteDatabase.openDatabase(new StringBuilder().insert(0,
                dbPath).append(DB_NAME).toString(),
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

    public LotteryDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }
}
