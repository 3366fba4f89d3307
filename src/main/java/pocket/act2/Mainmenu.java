/*
 * Start screen. On creation it installs the memo and account databases, stores default display
 * preferences on first start, fills a year spinner and wires every button to a listener. Buttons
 * given a MainmenuPressClickListener only record a request string in btnPress for other listeners
 * to act on. The password is kept encoded in the memo database; readPassword and saveNewPassword
 * move it through the shared DeCodeString. Backup and restore use copyFile to copy the working
 * year's database file to and from a .bak file beside it.
 */
package pocket.act2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Calendar;

public class Mainmenu extends Activity {

    /**
     * Pending request from the gated buttons ("transaction", "structure", "restore" or "newpass");
     * "" means none, and saveNewPassword resets it.
     */
    String btnPress = "";
    LinearLayout submenu;
    Menu4Activity subMenuController;
    EditText txPassword, newPasswordField;
    CheckBox confirmNewPassBox;
    TextView yearText;
    Spinner yearSpinner;
    /**
     * Encodes a new password before it is stored and decodes the stored one for comparison.
     */
    DeCodeString decoder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        decoder = new DeCodeString();

        // install the databases every screen opens (each helper checks for its file first)
        try {
            // Each helper is closed right after createDataBase; readPassword, saveNewPassword and
            // currentDbFile open fresh ones when they need a database.
            AccountMemoHelper memoHelper = new AccountMemoHelper(this);
            memoHelper.createDataBase();
            memoHelper.close();
            AccountDbHelper dbHelper = new AccountDbHelper(this);
            dbHelper.createDataBase();
            dbHelper.close();
        } catch (IOException e) {
            // An IOException here becomes an unchecked Error, so the activity's creation fails
            // instead of running without its databases.
            throw new Error(e);
        }

        // first start: the screens parse the text size and the scale on opening
        if (getPreference(ReturningValues.decode("")).equals("")) {
            // Both values are written only when the first key reads as missing or empty, so values
            // stored on a later start are not overwritten.
            putPreference(GetDevice.decode(""), Config.defaultScale);
            putPreference(ReturningValues.decode(""), Config.defaultFontSize);
        }

        // the working year
        yearText = (TextView) findViewById(R.id.txYear);
        yearSpinner = (Spinner) findViewById(R.id.spYear);
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        // One entry per year from this year down to 2008, newest first, so index i holds thisYear
        // − i.
        String[] years = new String[thisYear - 2007];
        for (int i = 0; i < years.length; i++) {
            years[i] = Integer.toString(thisYear - i);
        }
        MyArrayAdapter adapter = new MyArrayAdapter(this, android.R.layout.simple_spinner_item, years, "");
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        yearSpinner.setAdapter(adapter);
        // The inverse of that mapping: the index is thisYear minus the working year, so the
        // working year must parse as a number inside the listed range. The listener is attached
        // only after this initial selection is made.
        yearSpinner.setSelection(thisYear - Integer.parseInt(((MyPocketAct) getApplication()).getWorkingYear()), false);
        yearSpinner.setOnItemSelectedListener(new MainmenuSpinnerSelectListener(this));

        // the password gate
        txPassword = (EditText) findViewById(R.id.txPassword);
        txPassword.addTextChangedListener(new MainmenuTextWatcher(this));
        newPasswordField = (EditText) findViewById(R.id.txNewPass);
        confirmNewPassBox = (CheckBox) findViewById(R.id.chbConfirmNewPass);
        confirmNewPassBox.setOnCheckedChangeListener(new MainmenuNewPassCheckedListener(this));

        findViewById(R.id.btnBal).setOnClickListener(new MainmenuBalanceClickListener(this));
        findViewById(R.id.BtnProfit).setOnClickListener(new MainmenuProfitOpener(this));
        findViewById(R.id.btnLottery).setOnClickListener(new MainmenuLotteryClickListener(this));
        findViewById(R.id.BtnPersonal).setOnClickListener(new MainmenuPersonalClickListener(this));
        findViewById(R.id.BtnCurrent).setOnClickListener(new MainmenuCurrentClickListener(this));
        // These clicks just set btnPress; nothing opens or runs here.
        findViewById(R.id.BtnActDetail).setOnClickListener(new MainmenuPressClickListener(this, "transaction"));
        findViewById(R.id.BtnActStructure).setOnClickListener(new MainmenuPressClickListener(this, "structure"));
        Button backupButton = (Button) findViewById(R.id.btnBackup);
        Button restoreButton = (Button) findViewById(R.id.btnRestore);
        Button passwordButton = (Button) findViewById(R.id.btnEditPassword);
        backupButton.setOnClickListener(new MainmenuBackupClickListener(this));
        restoreButton.setOnClickListener(new MainmenuPressClickListener(this, "restore"));
        passwordButton.setOnClickListener(new MainmenuPressClickListener(this, "newpass"));
        findViewById(R.id.BtnConfig).setOnClickListener(new MainmenuConfigClickListener(this));

        // sub menu; a long press shows or hides the backup, restore and password buttons
        submenu = (LinearLayout) findViewById(R.id.submenu);
        subMenuController = new Menu4Activity(this, submenu);
        Button menuButton = (Button) findViewById(R.id.BtnMenuOption);
        menuButton.setOnClickListener(new MainmenuClickListener(this));
        menuButton.setOnLongClickListener(new MainmenuLongClickListener(this, backupButton, restoreButton, passwordButton));
    }

    /**
     * Copies the year shown in yearText into the application, where currentDbFile and the other
     * screens read it; yearText must already show the chosen year.
     */
    final void setWorkingYear() {
        ((MyPocketAct) getApplication()).setWorkingYear(yearText.getText().toString());
    }

    /**
     * Reads the stored password from the database on every call, then applies passwordAccepted.
     */
    final boolean typedPasswordAccepted() {
        return passwordAccepted(readPassword());
    }

    // true when no password is stored or the typed one is the stored one (the rules of PersonInfoCard.verifyPassword)
    final boolean passwordAccepted(String storedPassword) {
        if (storedPassword.equals("")) {
            return true;
        }
        // The stored value is encoded, so it is decoded before being compared with the typed text.
        String password = decoder.deCodeString(storedPassword);
        String typed = txPassword.getText().toString();
        if (typed.equals(password)) {
            txPassword.setText("");
            return true;
        }
        // A wrong entry is cleared only once it reaches the password's length. With "1234" stored,
        // a typed "123" stays (false, still typing), and a typed "1235" is cleared (false).
        if (typed.length() == password.length()) {
            txPassword.setText(""); // no match - reset
        }
        return false;
    }

    final boolean checkPassword() {
        return typedPasswordAccepted();
    }

    // the stored (encoded) password, "" when none
    private String readPassword() {
        AccountMemoHelper dbHelper = new AccountMemoHelper(this);
        SQLiteDatabase accountDatabase = dbHelper.openDataBase();
        // Only the first row's column 1 is used; with no rows the result stays "", which
        // passwordAccepted treats as no password.
        Cursor pwdCursor = accountDatabase.query(EditTextState.decode(""), new String[] {EditTextState.decode(""),
                CustomDialog1Btn.decode("")}, EditTextState.decode(""), null, null, null, CustomDialog1Btn.decode(""));
        String storedPassword = "";
        if (pwdCursor.moveToFirst()) {
            storedPassword = pwdCursor.getString(1);
        }
        // Cursor and helper are closed before returning, so each call opens and closes the
        // database once.
        pwdCursor.close();
        dbHelper.close();
        return storedPassword;
    }

    final void saveNewPassword() {
        AccountMemoHelper dbHelper = new AccountMemoHelper(this);
        SQLiteDatabase accountDatabase = dbHelper.openDataBase();
        ContentValues contentValues = new ContentValues();
        // The new password is stored encoded, the same form readPassword returns and
        // passwordAccepted decodes.
        contentValues.put(CustomDialog1Btn.decode(""), decoder.enCodeString(newPasswordField.getText().toString()));
        // update returns the number of changed rows. 0 means there is no record yet, so the first
        // save inserts one and later saves overwrite it.
        if (accountDatabase.update(EditTextState.decode(""), contentValues, EditTextState.decode(""), null) == 0) {
            accountDatabase.insert(EditTextState.decode(""), null, contentValues);
        }
        dbHelper.close();

        newPasswordField.setText("");
        newPasswordField.setVisibility(View.GONE);
        // Unticking fires the box's listener with false, which does nothing, so this does not
        // trigger another save.
        confirmNewPassBox.setChecked(false);
        confirmNewPassBox.setVisibility(View.GONE);
        txPassword.setVisibility(View.VISIBLE);
        btnPress = "";
        new MessageBox(this).Long("Password changed");
    }

    /**
     * commit writes synchronously, so the value is on disk when this returns.
     */
    final void putPreference(String key, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(ReturningValues.decode(""), MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.commit();
    }

    final void savePreference(String key, String value) {
        putPreference(key, value);
    }

    private String getPreference(String key) {
        return getSharedPreferences(ReturningValues.decode(""), MODE_PRIVATE).getString(key, "");
    }

    // the working year's database file (AccountDbHelper's) and its backup beside it
    private String currentDbFile() {
        AccountDbHelper dbHelper = new AccountDbHelper(this);
        String path = dbHelper.openDataBase(((MyPocketAct) getApplication()).getWorkingYear()).getPath();
        dbHelper.close();
        return path;
    }

    final File backupFile() {
        // The backup sits beside the live file: path P becomes P.bak.
        return new File(currentDbFile() + ".bak");
    }

    final void backupCurrentDb() {
        try {
            // FileOutputStream truncates its target, so each backup replaces the previous one
            // entirely.
            copyFile(currentDbFile(), backupFile().getPath());
            new MessageBox(this).Long("Backed up to " + backupFile().getPath());
        } catch (MainmenuException e) {
            new MessageBox(this).Long("Backup failed: " + e.getCause().getMessage());
        }
    }

    /**
     * The positive button hands off to MainmenuShareDialogListener, and the negative one to a
     * listener that does nothing.
     */
    final void calAlertDialogShareDb() {
        new AlertDialog.Builder(this)
                .setMessage("Share the backup with another app?")
                .setPositiveButton("Share", new MainmenuShareDialogListener(this))
                .setNegativeButton("No", new MainmenuDialogNoOpClickListener(this))
                .show();
    }

    final void calAlertDialogRestoreDb() {
        new AlertDialog.Builder(this)
                .setMessage("Restore the backup over the database of " + ((MyPocketAct) getApplication()).getWorkingYear() + "?")
                .setPositiveButton("Restore", new MainmenuDialogListener(this))
                .setNegativeButton("No", new MainmenuDialogNoOpClickListener(this))
                .show();
    }

    final void onDialogConfirm() {
        try {
            // The source is opened before the target, so a missing backup throws
            // FileNotFoundException before the live database file is truncated.
            copyFile(backupFile().getPath(), currentDbFile());
            new MessageBox(this).Long("Restored from " + backupFile().getPath());
        } catch (MainmenuException e) {
            new MessageBox(this).Long("Restore failed: " + e.getCause().getMessage());
        }
    }

    /**
     * Copies in 1024-byte chunks until read returns -1; a 2500-byte file goes across as 1024, 1024
     * and 452 bytes. Any IOException is rethrown wrapped in MainmenuException.
     */
    private void copyFile(String source, String target) throws MainmenuException {
        try {
            InputStream is = new FileInputStream(source);
            OutputStream os = new FileOutputStream(target);
            byte[] buffer = new byte[1024];
            int length;
            while ((length = is.read(buffer)) > 0) {
                os.write(buffer, 0, length);
            }
            os.flush();
            os.close();
            is.close();
        } catch (IOException e) {
            throw new MainmenuException(this, e);
        }
    }
}
