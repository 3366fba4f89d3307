/*
 * Searches transactions in a SQLite database chosen by the application's working year, and lists
 * the matches. onCreate styles the views and wires the listeners. Each search goes through
 * resetResults or refreshResults into queryResults. queryResults reads the keyword, the four
 * checkboxes and both date fields, reopens the database, and builds a selection string with "?"
 * placeholders whose values go into the shared selectionArgs list. It then queries and turns each
 * row into a SearchResults shown by MyCustomBaseAdapter. The working year lives in MyPocketAct:
 * the year button's context menu changes it and triggers a refresh, and child activities report
 * back through onActivityResult using request codes 1, 2, 8 and 9.
 */
package pocket.act2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.gesture.GestureLibraries;
import android.gesture.GestureLibrary;
import android.gesture.GestureOverlayView;
import android.gesture.Prediction;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;

/**
 * Also receives gestures drawn on the overlay view; onCreate registers it with the overlay once
 * the gesture library has loaded.
 */
public class SearchTransaction2 extends Activity implements
        GestureOverlayView.OnGesturePerformedListener {

    /**
     * Trimmed search text; it is re-read from the search field by refreshResults and by
     * queryResults before use as a query argument.
     */
    String searchKeyword = "";

    ListView resultList;

    /**
     * Replaced on every queryResults call, because openDatabase runs at its start; it therefore
     * always points at the working year current at that search.
     */
    private SQLiteDatabase database;
    /**
     * Chooses which field updateDateField writes: "" means the start date field, "end" means the
     * end date field, and any other value writes neither.
     */
    String dateTarget = "";
    /**
     * User's display date pattern from the application, passed to DateFormat.forShow and forDb
     * whenever dates move between the screen and the database.
     */
    String dateFormat;
    EditText searchText;
    /**
     * Result of the last main query in queryResults; startManagingCursor hands its lifecycle to
     * the activity.
     */
    Cursor cursor;
    Button yearButton;
    CheckBox dateCheckBox;
    CheckBox amountCheckBox;
    /**
     * Preference-driven multiplier applied to the submenu margins in onCreate.
     */
    double scale;

    /**
     * Date that updateDateField formats into a date field; created in onCreate as the current
     * moment.
     */
    Calendar calendar;

    LinearLayout submenu;
    Menu4Activity subMenuController;

    Timer refreshTimer;

    private GestureLibrary gestureLibrary;

    ReturningValues valuesHelper;

    /**
     * Pixel offset of the first visible row's top edge, saved with firstVisiblePosition so
     * setSelectionFromTop can restore the exact scroll after request code 1 returns.
     */
    int listScrollTop;

    int firstVisiblePosition;
    EditText startDateText;
    EditText endDateText;

    /**
     * Opens the database for the working year held by MyPocketAct. An SQLException is rethrown
     * unchanged, so a failed open aborts the calling search.
     */
    final void openDatabase() {
        AccountDbHelper myDbHelper;
        myDbHelper = new AccountDbHelper(SearchTransaction2.this);

        try {
            database = myDbHelper.openDataBase(((MyPocketAct) getApplication())
                    .getWorkingYear());
        } catch (SQLException sqle) {
            throw sqle;
        }
    }

    /**
     * Rebuilds the list from a fresh query, leaving the date checkbox and the list selection as
     * they are, unlike refreshResults.
     */
    final void resetResults() {
        filterMode = "";
        resultList.setAdapter(new MyCustomBaseAdapter(SearchTransaction2.this,
                queryResults()));
    }

    /**
     * Re-runs the search after a change such as a new year or a return from MainInfo2. An empty
     * keyword in the current calendar year switches the date filter on, so the list is limited to
     * yesterday through today instead of the whole year.
     */
    final void refreshResults() {
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);

        int workingYear = Integer
                .parseInt(((MyPocketAct) getApplication()).getWorkingYear());

        searchKeyword = searchText.getText().toString().trim();

        if ((searchKeyword.trim().equals("")) && (thisYear == workingYear)) {
            // CompoundButton calls its listener only when the state actually changes, so
            // DateOnCheckedChanged refills the date fields only if the box was unchecked before.
            dateCheckBox.setChecked(true);

        }

        filterMode = "";
        resultList.setAdapter(new MyCustomBaseAdapter(SearchTransaction2.this,
                queryResults()));
        // Must come after setAdapter, which resets the list position; selectedPosition is an int
        // field that starts at 0.
        resultList.setSelection(selectedPosition);
    }

    /**
     * Must be "" for onCreateContextMenu to add the year entries; opening the menu on the year
     * button resets it.
     */
    String contextFilter = "";

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.searchtrans2);

        startDateText = (EditText) findViewById(R.id.txSearchDtStart);

        endDateText = (EditText) findViewById(R.id.txSearchDtEnd);

        loadFonts();

        // The preference must hold an integer text; an absent key yields "" from getPref, and
        // parseInt then throws NumberFormatException.
        baseTextSize = Integer.parseInt(getPref(ReturningValues.decode("")));

        // Same rule as above, but parsed as a double; the value scales the submenu margins below.
        scale = Double.parseDouble(getPref(GetDevice.decode("")));

        dateFormat = ((MyPocketAct) getApplication()).getDateFormat();

        CheckBox checkBoxDetail = (CheckBox) findViewById(R.id.chbDetailSearch);
        // Detail search is on by default, so a plain keyword search matches on detail unless the
        // user changes the boxes.
        checkBoxDetail.setChecked(true);

        CheckBox checkBoxId = (CheckBox) findViewById(R.id.chbIdSearch);
        dateCheckBox = (CheckBox) findViewById(R.id.chbDateSearch);

        amountCheckBox = (CheckBox) findViewById(R.id.chbAmountSearch);

        yearButton = (Button) findViewById(R.id.BtnYear);
        applyTextStyle(yearButton, baseTextSize);
        yearButton.setText(((MyPocketAct) getApplication()).getWorkingYear());
        // A long press on the year button opens the year list built in onCreateContextMenu; its
        // selection is handled in onContextItemSelected.
        registerForContextMenu(yearButton);

        // styleViews needs the fonts from loadFonts above, and it assigns searchText, which the
        // touch listener setup below relies on.
        styleViews();

        Button titleButton = (Button) findViewById(R.id.BtnTitleLb);
        titleButton.setOnClickListener(new SearchTransactionClickListener(
                this));

        applyTextStyle((Button) findViewById(R.id.btnDateTo), baseTextSize);

        Button menuButton = (Button) findViewById(R.id.BtnMenuOption);
        menuButton.setTypeface(fontNormal);

        // The menu button is drawn two sizes smaller than the base text and in gray, overriding
        // the white set by applyTextStyle.
        applyTextStyle(menuButton, baseTextSize - 2);
        menuButton.setTextColor(Color.GRAY);
        menuButton.setOnClickListener(new MenuOptionClick(this));

        Button clearButton = (Button) findViewById(R.id.BtnSearchLb);
        clearButton.setOnClickListener(new SearchTransaction2ClearListener(
                this));

        Button searchButton = (Button) findViewById(R.id.BtnSearch);
        searchButton.setOnClickListener(new SearchClick(this));

        Button newButton = (Button) findViewById(R.id.BtnNew);
        newButton.setOnClickListener(new NewClick(this));

        final EditText endDateEdit = (EditText) findViewById(R.id.txSearchDtEnd);
        final EditText startDateEdit = (EditText) findViewById(R.id.txSearchDtStart);

        calendar = Calendar.getInstance();

        // A single formatter is shared by both date touch listeners below.
        final SimpleDateFormat dateDf = new SimpleDateFormat(
                ReturningValues.decode(""));

        new DateFieldSetup(SearchTransaction2.this);

        // searchText is non-null here only because styleViews has already looked it up.
        searchText.setOnTouchListener(new SearchTransactionTouchListener(this));

        startDateEdit
                .setOnTouchListener(new SearchTransactionStartDateTouchListener(
                        this, dateDf, startDateEdit));

        endDateEdit.setOnTouchListener(new SearchTransactionEndDateTouchListener(
                this, dateDf, endDateEdit));

        resultList = (ListView) findViewById(R.id.srListView);
        resultList.setTextFilterEnabled(true);

        resultList
                .setOnItemClickListener(new SearchTransactionItemClickListener(
                        this));

        submenu = (LinearLayout) findViewById(R.id.submenu);
        // The submenu stays hidden until a gesture or Menu4Activity shows it.
        submenu.setVisibility(View.GONE);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) submenu
                .getLayoutParams();

        final float density = getResources().getDisplayMetrics().density;
        // Converts 30 dp to pixels, and the +0.5 makes the truncating cast round to nearest. With
        // density 2.0 this gives 60.5, cast to 60; a scale of 1.5 then makes 90-pixel margins.
        int pixels = (int) (30 * density + 0.5f);

        pixels = (int) Math.round(pixels * scale);

        params.setMargins(pixels, pixels, pixels, pixels);

        submenu.setLayoutParams(params);

        subMenuController = new Menu4Activity(this, submenu);

        // Together, the next four listeners keep amount search exclusive: checking amount clears
        // detail and id, and checking detail or id clears amount.
        dateCheckBox
                .setOnCheckedChangeListener(new DateOnCheckedChanged());
        amountCheckBox
                .setOnCheckedChangeListener(new AmountOnCheckedChanged());

        checkBoxDetail.setOnCheckedChangeListener(new OnCheckedChanged());
        checkBoxId.setOnCheckedChangeListener(new OnCheckedChanged());

        SetCustom customBar = new SetCustom(this);
        customBar.titleBar(dialogTitle, GetDevice.decode(""));

        gestureLibrary = GestureLibraries.fromRawResource(this, R.raw.spells);
        // finish() only schedules the close; the remaining statements of onCreate still run, so
        // the overlay is still wired up.
        if (!gestureLibrary.load()) {
            finish();
        }

        GestureOverlayView gestures = (GestureOverlayView) findViewById(R.id.gestures);
        gestures.addOnGesturePerformedListener(this);

    }

    /**
     * Sets the size through SetFont, then forces white text; callers that need another color, as
     * styleViews does, must set it after this call.
     */
    private void applyTextStyle(TextView textView, int size) {
        new SetFont(SearchTransaction2.this).Size(textView, size, dialogTitle);
        textView.setTextColor(Color.WHITE);
    }

    /**
     * Sizes every control relative to baseTextSize (title +2, checkboxes -2, others equal) and
     * applies the loaded fonts. It also stores the search field in searchText as a side effect.
     */
    private void styleViews() {

        Button titleButton = (Button) findViewById(R.id.BtnTitleLb);
        applyTextStyle(titleButton, baseTextSize + 2);
        titleButton.setTypeface(fontBold, Typeface.BOLD);

        Button newButton = (Button) findViewById(R.id.BtnNew);
        applyTextStyle(newButton, baseTextSize);
        newButton.setTypeface(fontNormal, Typeface.BOLD);
        newButton.setTextColor(getResources().getColor(R.color.Gold));

        Button searchLabelButton = (Button) findViewById(R.id.BtnSearchLb);
        applyTextStyle(searchLabelButton, baseTextSize);
        searchLabelButton.setTypeface(fontNormal, Typeface.BOLD);

        searchText = (EditText) findViewById(R.id.txSearch);
        applyTextStyle(searchText, baseTextSize);
        searchText.setTypeface(fontNormal);
        // Set after applyTextStyle so the gray replaces the forced white on the input fields.
        searchText.setTextColor(Color.DKGRAY);

        Button searchButton = (Button) findViewById(R.id.BtnSearch);
        applyTextStyle(searchButton, baseTextSize);
        searchButton.setTypeface(fontNormal, Typeface.BOLD);
        searchButton.setTextColor(Color.WHITE);

        CheckBox checkBoxDetail = (CheckBox) findViewById(R.id.chbDetailSearch);
        applyTextStyle(checkBoxDetail, baseTextSize - 2);
        checkBoxDetail.setTypeface(fontNormal);

        CheckBox checkBoxDate = (CheckBox) findViewById(R.id.chbDateSearch);
        applyTextStyle(checkBoxDate, baseTextSize - 2);
        checkBoxDate.setTypeface(fontNormal);

        CheckBox checkBoxAmount = (CheckBox) findViewById(R.id.chbAmountSearch);
        applyTextStyle(checkBoxAmount, baseTextSize - 2);
        checkBoxAmount.setTypeface(fontNormal);

        CheckBox checkBoxId = (CheckBox) findViewById(R.id.chbIdSearch);
        applyTextStyle(checkBoxId, baseTextSize - 2);
        checkBoxId.setTypeface(fontNormal);

        EditText editTextStart = (EditText) findViewById(R.id.txSearchDtStart);
        applyTextStyle(editTextStart, baseTextSize);
        editTextStart.setTypeface(fontNormal);
        editTextStart.setTextColor(Color.DKGRAY);

        EditText editTextEnd = (EditText) findViewById(R.id.txSearchDtEnd);
        applyTextStyle(editTextEnd, baseTextSize);
        editTextEnd.setTypeface(fontNormal);
        editTextEnd.setTextColor(Color.DKGRAY);

        Button yearButtonCtrl = (Button) findViewById(R.id.BtnYear);
        applyTextStyle(yearButtonCtrl, baseTextSize);
        yearButtonCtrl.setTextColor(getResources().getColor(R.color.Gold));
    }

    int selectedPosition;

    /**
     * Formats the calendar field with a pattern from ReturningValues.decode, converts it for
     * display with DateFormat.forShow, and writes it to the field that dateTarget selects.
     */
    final void updateDateField() {
        Calendar c = Calendar.getInstance();

        final SimpleDateFormat dateDf = new SimpleDateFormat(
                ReturningValues.decode(""));

        Date date;
        date = calendar.getTime();

        c.add(Calendar.DAY_OF_MONTH, -1);

        final EditText txStartDate = (EditText) findViewById(R.id.txSearchDtStart);
        EditText txEndDate = (EditText) findViewById(R.id.txSearchDtEnd);

        if (dateTarget.equals("")) {
            txStartDate.setText(DateFormat.forShow(dateDf.format(date),
                    dateFormat));
        } else if (dateTarget.equals("end")) {
            txEndDate.setText(DateFormat.forShow(dateDf.format(date), dateFormat));
        }
    }

    /**
     * One list row: id, display date and detail text. All three start as "" so an unset field
     * shows as empty text.
     */
    public class SearchResults {
        private String detail;
        private String idMain;

        private String date;

        public String getDetail() {
            return detail;
        }

        public void setIdMain(String transId) {
            this.idMain = transId;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getDate() {
            return date;
        }

        public String getIdMain() {
            return idMain;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public SearchResults() {
            idMain = "";
            detail = "";
            date = "";
        }
    }

    /**
     * Default text size; onCreate replaces it with the stored preference before any view is
     * styled.
     */
    int baseTextSize = 17;
    /**
     * True from onStart until onStop, that is, while the activity is visible.
     */
    boolean started = false;
    /**
     * Cleared to "" by resetResults and refreshResults before each query; queryResults chooses its
     * selection-building path and its empty-result message by this value.
     */
    String filterMode = "";

    Typeface fontNormal;
    Typeface fontBold;

    Typeface fontStyle1;
    Typeface fontPlain;

    /**
     * Serves the list of SearchResults passed in; the list is used as given, and row positions
     * double as item ids.
     */
    public class MyCustomBaseAdapter extends BaseAdapter {
        private ArrayList<SearchResults> items;
        private LayoutInflater inflater;
        String x = "";

        public MyCustomBaseAdapter(Context context,
                                   ArrayList<SearchResults> results) {
            items = results;
            inflater = LayoutInflater.from(context);

        }

        public int getCount() {
            return items.size();
        }

        public Object getItem(int i) {
            return items.get(i);
        }

        public long getItemId(int i) {
            return i;
        }

        /**
         * Inflates a row only when no recycled view is offered, keeping its five TextViews in a
         * RowHolder stored as the view tag. Style and text are reapplied on every call because a
         * recycled row still shows the previous row's content.
         */
        public View getView(int position, View view, ViewGroup parent) {

            RowHolder holder;

            if (view == null) {
                view = inflater.inflate(R.layout.searchtransrow, null);

                holder = new RowHolder(this);
                holder.idView = (TextView) view.findViewById(R.id.idmain);
                holder.detailView = (TextView) view.findViewById(R.id.detail);
                holder.dateView = (TextView) view.findViewById(R.id.date);

                holder.dateLabelView = (TextView) view.findViewById(R.id.dateLb);
                holder.numberView = (TextView) view
                        .findViewById(R.id.uiplnoLb);

                view.setTag(holder);

            } else {
                holder = (RowHolder) view.getTag();
            }

            applyTextStyle(holder.idView, baseTextSize);
            holder.idView.setText(items.get(position).getIdMain());

            applyTextStyle(holder.detailView, baseTextSize);
            holder.detailView.setText(items.get(position).getDetail());

            applyTextStyle(holder.dateView, baseTextSize);
            holder.dateView.setText(items.get(position).getDate());

            applyTextStyle(holder.dateLabelView, baseTextSize);
            // Both label views get fixed text from decode calls, the same for every row.
            holder.dateLabelView.setText(CustomDialog2BtnEditText.decode(""));

            applyTextStyle(holder.numberView, baseTextSize);
            holder.numberView.setText(AlertDialogMsg2.xorDecode(""));

            return view;

        }

    }

    /**
     * Acts only on the top prediction and only when its score exceeds 1. Each name check is a
     * separate if, so every matching branch runs. The actions are closing the activity, toggling
     * the submenu through Menu4Activity, and opening MainInfo2.
     */
    public void onGesturePerformed(GestureOverlayView overlay,
                                   android.gesture.Gesture gesture) {

        ArrayList<Prediction> predictions = gestureLibrary
                .recognize(gesture);

        if (predictions.size() > 0) {
            Prediction prediction = predictions.get(0);
            if (prediction.score > 1) {
                if (prediction.name.equals(GetDevice.decode(""))) {
                    finish();
                }

                if (prediction.name.equals(ReturningValues.decode(""))) {

                }

                if (prediction.name.equals(GetDevice.decode(""))) {
                    // A visible submenu is hidden; otherwise Menu4Activity builds an item with the
                    // given strings and 200.
                    if (submenu.getVisibility() == View.VISIBLE) {
                        submenu.setVisibility(View.GONE);

                    } else {

                        subMenuController.createSubMenuItem(
                                ReturningValues.decode(""),
                                GetDevice.decode(""), 200);

                    }
                }

                if (prediction.name.equals(ReturningValues.decode(""))) {
                    openMainInfo();
                }
            }
        }
    }

    /**
     * Saves the scroll position before launching MainInfo2 with request code 1, so
     * onActivityResult can refresh and put the list back where it was.
     */
    final void openMainInfo() {

        Bundle bundle = new Bundle();
        bundle.putString(GetDevice.decode(""), "");

        Intent mainInfo = new Intent(this, MainInfo2.class);
        mainInfo.putExtras(bundle);
        saveScrollPosition();
        startActivityForResult(mainInfo, 1);
    }

    /**
     * Stores the index of the first visible row and the pixel offset of its top. An empty list has
     * no child, so the offset falls back to 0.
     */
    void saveScrollPosition() {

        firstVisiblePosition = resultList.getFirstVisiblePosition();
        View firstRow = resultList.getChildAt(0);
        listScrollTop = (firstRow == null ? 0 : firstRow.getTop());

    }

    /**
     * Builds the year list for the year button, running from the current calendar year downward;
     * the loop stops at 2007, so 2008 is the last entry. Each item uses the clicked view's id as
     * its item id, and on Android major version 5 or later the title is a span from
     * ReturningValues instead of plain text.
     */
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {

        super.onCreateContextMenu(menu, v, menuInfo);

        if (v == findViewById(R.id.BtnYear)) {
            contextFilter = "";
        }

        valuesHelper = new ReturningValues(this);
        menu.setHeaderTitle(valuesHelper
                .convertToSpan(GetDevice.decode("")));
        menu.clear();

        int thisYear = Calendar.getInstance().get(Calendar.YEAR);

        if (contextFilter.equals("")) {
            for (int i = thisYear; i > 2007; i--) {
                valuesHelper = new ReturningValues(this);
                valuesHelper.setStringValue(Integer.toString(i));
                // getAndroidMajorVersion returns text such as "4" for release "4.4.2" or "10" for
                // "10"; parseDouble throws if the release text does not start with a number.
                if (Double.parseDouble(getAndroidMajorVersion()) >= 5) {
                    menu.add(0, v.getId(), 0, valuesHelper.getSpanValue());

                } else {
                    menu.add(0, v.getId(), 0, valuesHelper.getStringValue());

                }

            }
        }

    }

    /**
     * Prints the throwable's full stack trace into an in-memory writer and returns it as one
     * string; the PrintWriter is created with autoflush, so the text is in the buffer when it is
     * read.
     */
    public static String getStackTrace(final Throwable throwable) {
        final StringWriter sw = new StringWriter();
        final PrintWriter pw = new PrintWriter(sw, true);
        throwable.printStackTrace(pw);
        return sw.getBuffer().toString();
    }

    /**
     * A title of a single space is rejected with false. Otherwise the trimmed title becomes the
     * year button text, saveYear copies it into MyPocketAct, and refreshResults re-queries, which
     * reopens the database for that year.
     */
    public boolean onContextItemSelected(MenuItem yearSelect) {

        if (" ".equals(yearSelect.getTitle().toString())) {
            return false;
        } else {

            Button year = (Button) findViewById(R.id.BtnYear);
            year.setText(yearSelect.getTitle().toString().trim());
            saveYear();
            refreshResults();
            return true;
        }
    }

    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.searchtrans_menu, menu);

        // On Android major version 5 or later each menu title is rebuilt as a span at 1.2 times
        // its size; older versions keep the inflated titles.
        if (Double.parseDouble(getAndroidMajorVersion()) >= 5) {
            for (int i = 0; i < menu.size(); i++) {
                MenuItem item = menu.getItem(i);
                SpannableString title = new SpannableString(menu.getItem(i)
                        .getTitle().toString());
                title.setSpan(new RelativeSizeSpan(1.2f), 0, title.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                item.setTitle(title);
            }
        }
        return true;

    }

    /**
     * Only the current-list screen is started with a result request (code 2); the profit and
     * balance sheets are fire-and-forget. Unknown ids return false so the framework can handle
     * them.
     */
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.btnCurrent:

                Intent current = new Intent(this, CurrentList2.class);
                current.putExtra(GetDevice.decode(""), "");
                current.putExtra(ReturningValues.decode(""),
                        GetDevice.decode(""));
                startActivityForResult(current, 2);

                return true;

            case R.id.btnProfitLoss:
                Intent profitSheet = new Intent(this, ProfitSheet2.class);
                startActivity(profitSheet);
                return true;
            case R.id.btnBalanceSheet:
                Intent balanceSheet = new Intent(this, BalanceSheet.class);
                startActivity(balanceSheet);
                return true;
            default:
                return false;
        }
    }

    /**
     * Each branch runs only for RESULT_OK. Code 1 (MainInfo2) re-queries, then restores the saved
     * scroll. Code 2 (current list) writes the year button text into MyPocketAct. Codes 8 and 9
     * copy a returned date string into the start or end field, and data must be non-null for those
     * two.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                refreshResults();
                // Must follow refreshResults, because setting a new adapter there moves the list
                // to selectedPosition.
                resultList.setSelectionFromTop(firstVisiblePosition,
                        listScrollTop);
            }

        }
        if (resultCode == RESULT_OK) {

            if (requestCode == 2) {
                ((MyPocketAct) getApplication()).setWorkingYear(yearButton
                        .getText().toString());
            }

        }

        if (resultCode == RESULT_OK) {

            if (requestCode == 8) {
                startDateText.setText(data
                        .getStringExtra(GetDevice.decode("")));
                startDateText.requestFocus();

            }

        }

        if (resultCode == RESULT_OK) {

            if (requestCode == 9) {
                endDateText.setText(data
                        .getStringExtra(ReturningValues.decode("")));
                endDateText.requestFocus();

            }

        }

    }

    /**
     * Same launch as the balance sheet option menu item, without a result.
     */
    public void showBalanceSheet() {
        Intent balanceSheet = new Intent(this, BalanceSheet.class);
        startActivity(balanceSheet);
    }

    public void showProfitSheet() {
        Intent profitSheet = new Intent(this, ProfitSheet2.class);
        startActivity(profitSheet);
    }

    /**
     * Starts the current list with request code 2, so its OK result reaches the code 2 branch of
     * onActivityResult.
     */
    public void showCurrentSheet() {
        Intent current = new Intent(this, CurrentList2.class);
        current.putExtra(ReturningValues.decode(""), "");
        current.putExtra(GetDevice.decode(""),
                ReturningValues.decode(""));
        startActivityForResult(current, 2);

    }

    /**
     * Adds the working year to the intent that started this activity and sets it as the OK result,
     * so the caller receives the year whenever this activity finishes.
     */
    public void callBack() {
        Intent intent = getIntent();
        intent.putExtra(ReturningValues.decode(""),
                getSelectedYear());

        setResult(RESULT_OK, intent);
    }

    private String getSelectedYear() {
        return ((MyPocketAct) getApplication()).getWorkingYear();
    }

    final void saveYear() {
        ((MyPocketAct) getApplication()).setWorkingYear(yearButton.getText()
                .toString());
    }

    /**
     * Returns the release text before its first dot, or the whole text if there is no dot or the
     * dot is the first character.
     */
    private String getAndroidMajorVersion() {
        String release = android.os.Build.VERSION.RELEASE;
        int dot = release.indexOf('.');
        return dot > 0 ? release.substring(0, dot) : release;
    }

    /**
     * Back first closes an open submenu. Otherwise it sets the result through callBack and shows a
     * two-button dialog instead of finishing directly. Back is consumed in both cases; other keys
     * go to the default handling.
     */
    public boolean onKeyDown(int keycode, KeyEvent e) {
        switch (keycode) {
            case KeyEvent.KEYCODE_BACK:
                if (submenu.getVisibility() == View.VISIBLE) {
                    submenu.setVisibility(View.GONE);
                } else {
                    callBack();
                    CustomDialog2Btn customDialog = new CustomDialog2Btn(this);
                    customDialog.show(
                            ReturningValues.decode(""),
                            GetDevice.decode(""),
                            ReturningValues
                                    .decode(""));
                }
                return true;

        }

        return super.onKeyDown(keycode, e);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    public void onStart() {
        super.onStart();
        started = true;
    }

    public void onStop() {
        super.onStop();
        started = false;
    }

    /**
     * Uses the default locale's NumberFormat, so 1234.5 becomes "1,234.5" in a US locale; the
     * amount argument then matches only stored text written the same way.
     */
    private String formatAmount(double amount) {
        return NumberFormat.getInstance().format(amount);
    }

    /**
     * Rounds to two decimals: 1.236 becomes 123.6 times-100, rounds to 124, then 1.24.
     * queryResults uses it to test whether debits and credits balance.
     */
    private double roundTo2(double amount) {
        return Math.round(amount * 100) / 100D;
    }

    private void showOkMessage(String theMessage) {
        new MessageBox(SearchTransaction2.this).Ok(SearchTransaction2.this,
                dialogTitle, GetDevice.decode(""),
                theMessage);
    }

    private void showShortToast(String theMessage) {
        new MessageBox(SearchTransaction2.this).Short(theMessage);
    }

    private void showLongToast(String theMessage) {
        new MessageBox(SearchTransaction2.this).Long(theMessage);
    }

    /**
     * Returns the input unchanged unless the date checkbox is on. When it is on, a non-empty input
     * is first wrapped in decoded pieces, then a range with two placeholders is appended. The
     * values are added to the shared selectionArgs after any already there, end date first and
     * then start date, so that order must match the placeholders.
     */
    private String buildDateCondition(String startCondition) {
        String filter = startCondition;

        if (this.dateCheckBox.isChecked()) {
            if (!filter.equals("")) {
                filter = "" + ReturningValues.decode("")
                        + startCondition + GetDevice.decode("")
                        + "";
            }

            final SimpleDateFormat dateDf = new SimpleDateFormat(
                    ReturningValues.decode(""));

            try {
                Date end;
                // Only the end date is validated by parsing; the start date text is passed to
                // DateFormat.forDb as typed.
                end = dateDf.parse(endDate);

                Calendar cal = Calendar.getInstance();
                cal.setTime(end);

                cal.add(Calendar.DAY_OF_MONTH, -1);

                Date dayBeforeEnd;
                dayBeforeEnd = cal.getTime();

                selectionArgs.add(DateFormat.forDb(endDate, dateFormat));
                selectionArgs.add(DateFormat.forDb(startDate, dateFormat));
                return filter
                        + GetDevice.decode("")
                        + "?"
                        + ReturningValues.decode("")
                        + "?"
                        + GetDevice.decode("") + "";

            } catch (Exception err) {
                showLongToast(ReturningValues.decode(""));

                Calendar c = Calendar.getInstance();

                final SimpleDateFormat dateDf2 = new SimpleDateFormat(
                        GetDevice.decode(""));

                Date today, yesterday;

                today = c.getTime();

                c.add(Calendar.DAY_OF_MONTH, -1);

                yesterday = c.getTime();

                final EditText editTextStart = (EditText) findViewById(R.id.txSearchDtStart);
                final EditText editTextEnd = (EditText) findViewById(R.id.txSearchDtEnd);

                editTextStart.setText(DateFormat.forShow(dateDf2.format(yesterday),
                        dateFormat));
                editTextEnd.setText(DateFormat.forShow(dateDf2.format(today),
                        dateFormat));
                return filter;
            }

        }

        return filter;
    }

    /**
     * Trimmed contents of the date fields, captured by queryResults and read by
     * buildDateCondition.
     */
    String startDate = "";
    String endDate = "";
    String dialogTitle = "";
    /**
     * Placeholder values for the main query, in placeholder order; cleared at the start of
     * queryResults and again when the amount lookup rebuilds the selection.
     */
    ArrayList<String> selectionArgs = new ArrayList<String>();

    /**
     * Builds the selection from the checked boxes (detail, amount, id, then the date range), runs
     * the query, and converts each row into a SearchResults. It shows a message when nothing
     * matches and a toast with the row count.
     */
    private ArrayList<SearchResults> queryResults() {
        String selection = "";
        selectionArgs.clear();

        searchKeyword = ((EditText) findViewById(R.id.txSearch)).getText()
                .toString().trim();

        CheckBox checkBoxDetail = (CheckBox) findViewById(R.id.chbDetailSearch);
        CheckBox checkBoxDate = (CheckBox) findViewById(R.id.chbDateSearch);
        CheckBox checkBoxId = (CheckBox) findViewById(R.id.chbIdSearch);
        CheckBox checkBoxAmount = (CheckBox) findViewById(R.id.chbAmountSearch);

        startDate = ((EditText) findViewById(R.id.txSearchDtStart)).getText()
                .toString().trim();

        endDate = ((EditText) findViewById(R.id.txSearchDtEnd)).getText()
                .toString().trim();

        // Reopens the database on every search, so a year change made since the last search takes
        // effect here.
        openDatabase();

        if (filterMode.equals("")) {
            if (checkBoxDetail.isChecked() == true) {
                selection = "" + ReturningValues.decode("") + "?"
                        + GetDevice.decode("") + "";
                selectionArgs.add(searchKeyword);
            }

            if (checkBoxAmount.isChecked() == true) {
                try {
                    // parseDouble runs before add, so a keyword that is not a number adds no
                    // argument. It only shows the message and unchecks the amount box, which also
                    // skips the amount lookup further down.
                    selectionArgs.add(formatAmount(Double.parseDouble(searchKeyword)));
                    selection = selection + ReturningValues.decode("")
                            + "?"
                            + GetDevice.decode("") + "";
                } catch (Exception err) {
                    showOkMessage(ReturningValues.decode(""));
                    checkBoxAmount.setChecked(false);
                }
            }

            if (checkBoxId.isChecked() == true) {
                if (!selection.equals("")) {
                    // When an earlier condition exists, it is wrapped with a decoded joiner before
                    // the id condition is appended.
                    selection = "" + selection + GetDevice.decode("") + "";
                } else {
                    selection = "";
                }

                selection = selection + ReturningValues.decode("")
                        + "?" + GetDevice.decode("") + "";
                selectionArgs.add(searchKeyword);
            }

            selection = buildDateCondition(selection);

        } else if (filterMode.equals("")) {
            Cursor entryCursor = database
                    .query(ReturningValues.decode(""),
                            new String[]{GetDevice.decode(""),
                                    ReturningValues.decode(""),
                                    GetDevice.decode(""),
                                    ReturningValues.decode(""),
                                    GetDevice.decode(""),
                                    ReturningValues.decode("")}, null,
                            null, null, null, GetDevice.decode(""));

            entryCursor.moveToPosition(0);

            int len = entryCursor.getCount();

            String currentIdMain = "";
            double debit = 0;
            double credit = 0;

            String idNotTransfer = "";

            for (int i = 0; i < len; i++) {
                entryCursor.moveToPosition(i);
                currentIdMain = entryCursor.getString(1);

                String dc = entryCursor.getString(4);

                while (currentIdMain.equals(entryCursor.getString(1))) {
                    if (dc.equals(ReturningValues.decode(""))) {
                        debit = debit + entryCursor.getDouble(5);
                    } else if (dc.equals(GetDevice.decode(""))) {
                        credit = credit + entryCursor.getDouble(5);
                    }

                    i++;
                    if (i != len) {
                        entryCursor.moveToPosition(i);
                        dc = entryCursor.getString(4);
                    } else {
                        break;
                    }

                }

                i--;

                if (roundTo2(debit - credit) != 0) {
                    showOkMessage(GetDevice.decode("")
                            + Double.toString(debit)
                            + ReturningValues.decode("")
                            + Double.toString(credit));
                    idNotTransfer = currentIdMain;
                }

                debit = 0;
                credit = 0;
            }

            selection = selection + GetDevice.decode("")
                    + idNotTransfer + ReturningValues.decode("") + "";
        }

        // Amount search does a separate lookup in another table using the raw keyword. It then
        // discards all earlier arguments and replaces the selection, either with a fixed string
        // when nothing is found or with the found ids written inline, plus the date range.
        if (checkBoxAmount.isChecked() == true) {

            String amountSelection = "" + GetDevice.decode("")
                    + "?" + ReturningValues.decode("")
                    + "";
            Cursor lookup = database
                    .query(GetDevice.decode(""),
                            new String[]{ReturningValues.decode(""),
                                    GetDevice.decode(""),
                                    ReturningValues.decode(""),
                                    GetDevice.decode(""),
                                    ReturningValues.decode(""),
                                    GetDevice.decode("")},
                            amountSelection, new String[]{searchKeyword}, null, null,
                            ReturningValues.decode(""));

            selectionArgs.clear();
            if (lookup.getCount() == 0) {
                selection = "" + ReturningValues.decode("");
            } else {

                String idSelection = "";
                for (int i = 0; i < lookup.getCount(); i++) {
                    lookup.moveToPosition(i);

                    if (!idSelection.equals("")) {
                        idSelection = idSelection + GetDevice.decode("")
                                + "";
                    }

                    // Ids come from column 1 of each lookup row and are joined with decoded
                    // separators into one condition.
                    idSelection = idSelection + ReturningValues.decode("")
                            + lookup.getString(1) + GetDevice.decode("")
                            + "";
                }
                selection = buildDateCondition(idSelection);
            }
            lookup.close();
        }

        // If the built selection fails, the catch reruns the query with a fixed selection and no
        // arguments and shows a toast; an exception from that fallback query is not caught.
        try {
            cursor = database.query(
                    ReturningValues.decode(""),
                    new String[]{GetDevice.decode(""),
                            ReturningValues.decode(""), ""}, selection,
                    selectionArgs.toArray(new String[0]), null, null, GetDevice.decode(""));
        } catch (Exception err) {
            cursor = database.query(
                    ReturningValues.decode(""),
                    new String[]{GetDevice.decode(""),
                            ReturningValues.decode(""), ""},
                    GetDevice.decode(""), null, null, null,
                    ReturningValues.decode(""));
            showLongToast(GetDevice.decode(""));
        }

        if (cursor.getCount() == 0) {
            // filterMode is "" after resetResults and refreshResults, so an empty result shows the
            // OK dialog; any other mode gets a short toast.
            if (filterMode.equals("")) {
                showOkMessage(ReturningValues.decode(""));
            } else {
                showShortToast(GetDevice.decode(""));
            }
        }

        cursor.moveToPosition(0);
        startManagingCursor(cursor);

        ArrayList<SearchResults> results = new ArrayList<SearchResults>();

        // Columns 0, 1 and 2 become id, date and detail, each trimmed and given a decoded suffix,
        // with the date converted for display; a null column value would make trim throw.
        for (int i = 0; i < cursor.getCount(); i++) {

            cursor.moveToPosition(i);
            SearchResults resultItem = new SearchResults();
            resultItem
                    .setIdMain(cursor.getString(0).trim() + ReturningValues.decode(""));
            resultItem.setDate(DateFormat.forShow(cursor.getString(1).trim(),
                    dateFormat) + GetDevice.decode(""));
            resultItem.setDetail(cursor.getString(2).trim() + ReturningValues.decode(""));
            results.add(resultItem);
        }

        showShortToast(Integer.toString(cursor.getCount())
                + GetDevice.decode(""));

        return results;

    }

    /**
     * Shared by the detail and id checkboxes: checking either unchecks amount, and unchecking does
     * nothing.
     */
    public class OnCheckedChanged implements CompoundButton.OnCheckedChangeListener {

        public void onCheckedChanged(CompoundButton buttonView,
                                     boolean isChecked) {

            if (isChecked) {

                CheckBox checkBoxAmount = (CheckBox) findViewById(R.id.chbAmountSearch);
                checkBoxAmount.setChecked(false);

            }
        }
    }

    /**
     * Checking amount unchecks detail and id. Their listener then runs with false and does
     * nothing, so the two listeners cannot trigger each other in a loop.
     */
    public class AmountOnCheckedChanged implements CompoundButton.OnCheckedChangeListener {

        public void onCheckedChanged(CompoundButton buttonView,
                                     boolean isChecked) {

            if (isChecked) {

                CheckBox checkBoxDetail = (CheckBox) findViewById(R.id.chbDetailSearch);
                checkBoxDetail.setChecked(false);
                CheckBox checkBoxId = (CheckBox) findViewById(R.id.chbIdSearch);
                checkBoxId.setChecked(false);

            }
        }
    }

    /**
     * Checking the date box fills the start field with yesterday and the end field with today,
     * using the display format. Unchecking leaves both fields as they are.
     */
    public class DateOnCheckedChanged implements CompoundButton.OnCheckedChangeListener {

        public void onCheckedChanged(CompoundButton buttonView,
                                     boolean isChecked) {

            EditText editView = (EditText) findViewById(R.id.txSearch);

            if (isChecked) {

                Calendar c = Calendar.getInstance();

                final SimpleDateFormat dateDf = new SimpleDateFormat(
                        SharePref.decode(""));

                Date today, yesterday;

                today = c.getTime();

                c.add(Calendar.DAY_OF_MONTH, -1);

                yesterday = c.getTime();

                final EditText txStartDate = (EditText) findViewById(R.id.txSearchDtStart);
                EditText txEndDate = (EditText) findViewById(R.id.txSearchDtEnd);

                txStartDate.setText(DateFormat.forShow(dateDf.format(yesterday),
                        dateFormat));
                txEndDate.setText(DateFormat.forShow(dateDf.format(today),
                        dateFormat));

            }
        }
    }

    /**
     * Reads a string from a private preferences file named by a decoded string; a missing key
     * returns "", which the parse calls in onCreate cannot accept.
     */
    private String getPref(String key) {
        SharedPreferences settings;
        settings = getSharedPreferences(ReturningValues.decode(""),
                Context.MODE_PRIVATE);
        return settings.getString(key, "");

    }

    /**
     * Copies the shared typefaces from MyPocketAct into fields; onCreate calls it before
     * styleViews and before any font is applied.
     */
    private void loadFonts() {
        fontNormal = ((MyPocketAct) getApplication()).getFontNormal();
        fontBold = ((MyPocketAct) getApplication()).getFontBold();

        fontStyle1 = ((MyPocketAct) getApplication()).getFontStyle1();
        fontPlain = ((MyPocketAct) getApplication()).getFontPlain();
    }

}
