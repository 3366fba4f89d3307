/*
 * Shows every account of the chosen group with a balance summed from its ledger lines, in rows of
 * label and formatted amount drawn by the inner MyCustomBaseAdapter. reloadItems walks the group's
 * accounts and calls accountBalance once per account. It adds each balance to groupTotal, which
 * refreshHeader prints, so refreshHeader must follow reloadItems. The beginning flag picks which
 * ledger lines count. toggleBeginning flips it, rebuilds the list and restores the scroll position
 * that reloadItems saved first.
 */
package pocket.act2;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.text.NumberFormat;
import java.util.ArrayList;

/** The accounts of one group with their balances; the sub-menu switches to the opening balances. */
public class StructureList2 extends Activity {

	SQLiteDatabase database;
	Spinner groupSpinner;
	ListView accountList;
	TextView headerView;
	LinearLayout menuLayout;
	Menu4Activity menuHelper;
	/**
	 * Scroll position saved by reloadItems: the first visible row and its top edge in pixels.
	 */
	int savedPosition = 0, savedOffset = 0;
	/**
	 * Starts false and is read by accountBalance to choose its where clause.
	 */
	boolean beginning = false;
	/**
	 * Running sum that is reset at the start of each reload.
	 */
	double groupTotal = 0;
	String appTitle;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.structure_list2);
		appTitle = ((MyPocketAct) getApplication()).getAppTitle();
		openDatabase();

		String[] groups = { FontsOverride.decode(""), CustomDateFormat.decode(""),
				FontsOverride.decode(""), CustomDateFormat.decode(""), FontsOverride.decode("") };
		ArrayAdapter<CharSequence> adapter = new MyArrayAdapter(this,
				android.R.layout.simple_spinner_item, groups, appTitle);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		groupSpinner = (Spinner) findViewById(R.id.spGroup);
		groupSpinner.setAdapter(adapter);
		groupSpinner.setOnItemSelectedListener(new StructureList2SelectListener(this));

		headerView = (TextView) findViewById(R.id.header);
		accountList = (ListView) findViewById(R.id.srListView);

		Button menuButton = (Button) findViewById(R.id.BtnMenuOption);
		menuButton.setOnClickListener(new StructureList2MenuToggleListener(this));

		menuLayout = (LinearLayout) findViewById(R.id.submenu);
		// The sub-menu starts hidden.
		menuLayout.setVisibility(View.GONE);
		menuHelper = new Menu4Activity(this, menuLayout);
	}

	// the accounts of the chosen group; the scroll position is kept for the caller
	final void reloadItems() {
		// Saved before the new adapter is set, because replacing the adapter sends the list back
		// to the top.
		savedPosition = accountList.getFirstVisiblePosition();
		View first = accountList.getChildAt(0);
		// The top edge of the first visible row is negative when that row is partly scrolled off,
		// and 0 when the list has no rows.
		savedOffset = (first == null ? 0 : first.getTop());

		String group = groupSpinner.getSelectedItem().toString().substring(0, 1);
		Cursor accounts = database.query(FontsOverride.decode(""), new String[] {
				CustomDateFormat.decode(""), FontsOverride.decode(""), CustomDateFormat.decode(""),
				FontsOverride.decode(""), CustomDateFormat.decode("") },
				FontsOverride.decode(""), new String[] { group }, null, null,
				CustomDateFormat.decode(""));
		ArrayList<String[]> rows = new ArrayList<String[]>();
		// Reset here so the header counts only this reload.
		groupTotal = 0;
		for (int i = 0; i < accounts.getCount(); i++) {
			accounts.moveToPosition(i);
			// Column 2 is the account number, which keys the ledger query and picks the balance
			// sign. Column 3 is the name.
			String actNo = accounts.getString(2);
			// One ledger query per account, so a group of N accounts costs N + 1 queries.
			double balance = accountBalance(actNo);
			groupTotal += balance;
			// For example, account 101 with a balance of 1234.5 shows "101" plus its name, and
			// "1,234.5" in a US locale.
			rows.add(new String[] { actNo + " " + accounts.getString(3), formatMoney(balance) });
		}
		accounts.close();
		accountList.setAdapter(new MyCustomBaseAdapter(this, rows));
	}

	// the group and the total of its accounts
	final void refreshHeader() {
		headerView.setText(groupSpinner.getSelectedItem().toString() + " " + formatMoney(groupTotal));
	}

	// the sub-menu's button: switches between the balances and the opening balances
	void toggleBeginning() {
		beginning = !beginning;
		reloadItems();
		refreshHeader();
		// Applied after the new adapter is set. For example, position 7 with offset -20 puts row 7
		// twenty pixels above the top.
		accountList.setSelectionFromTop(savedPosition, savedOffset);
	}

	// Dr minus Cr of the account's lines (all of the year, or the opening ones);
	// Cr minus Dr for the groups on the credit side
	private double accountBalance(String actNo) {
		// Both where clauses have one placeholder, bound to the account number.
		String where = beginning ? FontsOverride.xorDecode("") : CustomDateFormat.xorDecode("");
		Cursor lines = database.query(CustomDateFormat.decode(""), new String[] {
				FontsOverride.decode(""), CustomDateFormat.decode(""), FontsOverride.decode(""),
				CustomDateFormat.decode(""), FontsOverride.decode(""), CustomDateFormat.decode(""),
				FontsOverride.decode("") }, where, new String[] { actNo }, null, null,
				FontsOverride.decode(""));
		double dr = 0, cr = 0;
		for (int i = 0; i < lines.getCount(); i++) {
			lines.moveToPosition(i);
			// A line whose column 5 equals the marker counts as credit, and any other value as
			// debit. Column 6 holds the amount.
			if (lines.getString(5).equals(CustomDateFormat.decode("")))
				cr += lines.getDouble(6);
			else
				dr += lines.getDouble(6);
		}
		lines.close();
		// The first digit of the account number picks the sign. With 100 debit and 30 credit,
		// these two groups get -70 and all others get 70.
		if (actNo.substring(0, 1).equals(FontsOverride.decode(""))
				|| actNo.substring(0, 1).equals(CustomDateFormat.decode("")))
			return cr - dr;
		return dr - cr;
	}

	private String formatMoney(double amount) {
		// Uses the default locale's grouping and at most three fraction digits, so 1234.5678 shows
		// as "1,234.568" in a US locale.
		return NumberFormat.getInstance().format(amount);
	}

	private void openDatabase() {
		AccountDbHelper dbHelper = new AccountDbHelper(this);
		database = dbHelper.openDataBase(((MyPocketAct) getApplication()).getWorkingYear());
	}

	/**
	 * Serves the prepared rows. Each entry's element 0 is the label and element 1 the formatted
	 * amount.
	 */
	public class MyCustomBaseAdapter extends BaseAdapter {
		private ArrayList<String[]> rows;
		private LayoutInflater inflater;

		public MyCustomBaseAdapter(Context context, ArrayList<String[]> rows) {
			this.rows = rows;
			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return rows.size();
		}

		@Override
		public Object getItem(int position) {
			return rows.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The id is the position, because the rows carry no database id.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			StructureList2ViewHolder holder;
			// A row view is inflated only when none is recycled. The holder keeps its two text
			// views so findViewById runs once per view.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.structure_row, parent, false);
				holder = new StructureList2ViewHolder(this);
				holder.nameView = (TextView) convertView.findViewById(R.id.ActName);
				holder.valueView = (TextView) convertView.findViewById(R.id.Amount);
				convertView.setTag(holder);
			} else {
				holder = (StructureList2ViewHolder) convertView.getTag();
			}
			// Only the text changes, so a recycled view takes the new row's label and amount.
			holder.nameView.setText(rows.get(position)[0]);
			holder.valueView.setText(rows.get(position)[1]);
			return convertView;
		}
	}
}
