/*
 * Installs and opens prebuilt SQLite files kept in the app's assets. createDataBase first tests
 * whether the file under the external base path can be opened. If it cannot, it copies the asset
 * of the same name there. openDataBase later opens a file whose name adds a year and a suffix to
 * that base path. It keeps the handle in the database field, so close can release it together with
 * whatever the parent helper opened. The SQLiteOpenHelper callbacks do nothing, so tables come
 * only from the copied file.
 */
package pocket.act2;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AccountDbHelper extends SQLiteOpenHelper {
    // Android版のデフォルトスキーマの初期化用クラスをオーバーライドして作成

    //assets内のデータベースファイル名
    private static final String DB_NAME = "AccountDb";

    // 外部ストレージのディレクトリ
    private static final String externalDir =
            Environment.getExternalStorageDirectory().toString();
    //データベースの保存先
    private static final String dbPath = new StringBuilder().insert(0,
            externalDir).append(SharePref.xorDecode("")).toString();
    //データベースバージョン
    private static final Integer DB_VERSION = 1;

    //デフォルトスキーマの上に構築されるデータベース操作オブジェクト
    private SQLiteDatabase database;
    /**
     * Set once in the constructor and used only to reach the assets in copyDataBase.
     */
    private final Context context;

    /**
     * データベースがデータベースフォルダに無い場合にassets内にある
     * データベースをインストールディレクトリへコピーする。
     * @throws IOException デフォルトディレクトリのファイルがつかめなかった時
     */
    public void createDataBase() throws IOException {
        // 初めにコードをインストールディレクトリにデータベースが
        //無いかチェックしておく。なければフラグはfalseになる。
        boolean dbExist = this.checkDataBase();

        // The existence probe decides everything. If the file already opens, the asset is not
        // copied, so an existing file keeps its data.
        if (dbExist) {
            // データベースが存在していれば何もしない
        } else {
            //読み取り専用のデータベースをオーブン。これはデフォルトディレクトに
            // データベースが無い場合作成する。
            this.getReadableDatabase();

            // getReadableDatabase just above makes the helper open or create its own database
            // named DB_NAME before the copy. The copy itself writes to dbPath plus DB_NAME.
            try {
                //assetsからデータベースファイルをコピーする。
                this.copyDataBase();
            } catch(IOException e) {
                // An IOException from the copy is rethrown as an unchecked Error with a message
                // from CheckDate.xorDecode. A caller catching IOException will therefore not catch
                // it.
                throw new Error(CheckDate.xorDecode(""));
            }
        }
    }

    /**
     * アプリに内包されているデータベースを指定パスへコピーする。
     * @throws IOException デフォルトディレクトリのファイルがつかめなかった時
     */
    private void copyDataBase() throws IOException {
        // The asset is opened before the output file is created. A missing asset therefore throws
        // before anything is written to disk.
        InputStream is = context.getAssets().open(DB_NAME);
        // The target is dbPath followed by DB_NAME, so the file name ends in "AccountDb" with no
        // extension.
        String outFileName = new StringBuilder().insert(0,
                dbPath).append(DB_NAME).toString();

        OutputStream os = null;
        try {
            os = new FileOutputStream(outFileName);

            // バイト単位でデータベースをコピーする。
            byte[] buffer = new byte[1024];
            int length;
            // Copies in 1024-byte chunks until read returns -1 (or 0). For example, a 2500-byte
            // asset is written as 1024, 1024 and 452 bytes.
            while ((length = is.read(buffer)) > 0) {
                os.write(buffer,0,length);
            }
            os.flush();
        } finally {
            //リソースの解放
            if (os != null) os.close();
            // The finally block releases both streams even when a write fails. The output stream
            // is closed only if it was created.
            is.close();
        }
    }

    /**
     * 作成したデータベースをオーブン（読み書き用）
     * @throws SQLException デフォルトディレクトリのファイルがつかめなかった時
     * @return オーブンしたデータベースオブジェクト
     */
    public SQLiteDatabase openDataBase(String year) throws SQLException {
        // The path is dbPath + DB_NAME + year + a suffix from SharePref.xorDecode. For example,
        // year "2021" gives a name beginning "AccountDb2021". If the file cannot be opened, a
        // SQLiteException (a subclass of SQLException) is thrown.
        return database = SQLiteDatabase.openDatabase(new StringBuilder().insert(0,
                dbPath).append(DB_NAME).append(year).append(SharePref.xorDecode("")).toString(),
                null,SQLiteDatabase.OPEN_READWRITE);
    }

    /**
     * データベースが存在するかどうか確かめる
     * @return データベースが存在するか否か
     */
    private boolean checkDataBase() {
        SQLiteDatabase checkDB = null;

        try {
            // Opening read-write serves as the existence test. Any SQLiteException, whether the
            // file is missing or unopenable, counts as not present.
            checkDB = SQLiteDatabase.openDatabase(new StringBuilder().insert(0,
                    dbPath).append(DB_NAME).toString(),
                    null,SQLiteDatabase.OPEN_READWRITE);
        } catch(SQLiteException e) {
            //データベースはまだ存在していない
        }

        // The probe handle is closed immediately; only whether it was obtained is returned.
        if(checkDB != null){
            //データベースが存在していた場合
            checkDB.close();
        }

        return checkDB != null ? true : false;
    }

    /**
     * Closes the handle stored by openDataBase first, then lets SQLiteOpenHelper close the
     * database it opened through getReadableDatabase.
     */
    @Override
    public synchronized void close() {
        //データベースインスタンスを閉じる
        if(database != null) {
            database.close();
        }
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        //今回はデータベースを新規作成しないのでこのメソッドでの処理は無し
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion,
                          int newVersion) {
        //今回はデータベースを新規作成しないのでこのメソッドでの処理は無し
    }

    public AccountDbHelper(Context context) {
        // The helper's own database uses DB_NAME at version 1, so onUpgrade would only run if
        // DB_VERSION were raised.
        super(context,DB_NAME,null,DB_VERSION);
        this.context = context;
    }
}
