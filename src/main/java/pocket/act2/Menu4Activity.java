/*
 * Builds a screen's pop-up sub-menu inside a given panel. createSubMenuItem replaces the panel's
 * content with a title and one button per item, each button with a listener that holds this
 * object. openFirst, openSecond and openThird map a button position to a method of the owner
 * screen, chosen by the screen's class.
 */
package pocket.act2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

// the pop-up sub-menu of a screen (not an Activity): fills the screen's submenu panel
public class Menu4Activity {

	Activity ownerActivity;

	LinearLayout submenuLayout;

	public Menu4Activity(Activity owner, LinearLayout submenu) {
		this.ownerActivity = owner;
		this.submenuLayout = submenu;
	}

	// a title and one button per item, widthDp wide
	public void createSubMenuItem(String title, String items, int widthDp) {

		LayoutInflater inflater = ownerActivity.getLayoutInflater();
		// widthDp is converted to pixels for the layout parameters below; the menu gets that width
		// and is as tall as its content.
		int width = new ConvertSize(ownerActivity).dp2Pixel(widthDp);

		// Clearing first makes repeated calls replace the menu instead of stacking a second one.
		submenuLayout.removeAllViews();

		// Inflated against the panel for its layout parameters but not attached; addView below
		// attaches it with the computed width.
		View menuBar = inflater.inflate(R.layout.menubar_submenu, submenuLayout, false);
		LinearLayout buttonsLayout = (LinearLayout) menuBar.findViewById(R.id.menubar_submenu);
		TextView titleView = (TextView) menuBar.findViewById(R.id.shape_submenu_title);
		titleView.setText(title);

		// items holds all labels joined by one separator string; split yields one button per
		// piece, in order.
		String[] labels = items.split(Menu4Activity.xorDecode(""));
		for (int i = 0; i < labels.length; i++) {
			Button button = (Button) inflater.inflate(R.layout.submenu_button, buttonsLayout, false);
			button.setText(labels[i]);
			// StructureList2 gets a different listener type; every other owner gets one that also
			// carries the title.
			if (ownerActivity instanceof StructureList2)
				button.setOnClickListener(new Menu4ButtonListener(this));
			else
				button.setOnClickListener(new Menu4ButtonClickListener(this, title));
			buttonsLayout.addView(button);
		}

		submenuLayout.addView(menuBar, new LinearLayout.LayoutParams(width,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		submenuLayout.setVisibility(View.VISIBLE);
		// bringToFront draws the panel above its siblings, so the menu is not hidden under the
		// screen's content.
		submenuLayout.bringToFront();
	}

	// the first button's action of each screen
	void openFirst(String key) {
		// Owners not listed here get no action from the first button.
		if (ownerActivity instanceof MainInfo2)
			((MainInfo2) ownerActivity).doNew();
		else if (ownerActivity instanceof ActDetailCard2)
			((ActDetailCard2) ownerActivity).doNew();
		else if (ownerActivity instanceof SearchTransaction2)
			((SearchTransaction2) ownerActivity).showBalanceSheet();
		else if (ownerActivity instanceof BalanceSheet)
			((BalanceSheet) ownerActivity).doBeginning();
		else if (ownerActivity instanceof ProfitSheet2)
			((ProfitSheet2) ownerActivity).createPdf();
		else if (ownerActivity instanceof CurrentList2)
			((CurrentList2) ownerActivity).createPdf();
		else if (ownerActivity instanceof StructureCard)
			((StructureCard) ownerActivity).doSave();
	}

	// the second button's action of each screen
	void openSecond(String key) {
		// Only the first four screens have a second action; on ProfitSheet2, CurrentList2 or
		// StructureCard this does nothing.
		if (ownerActivity instanceof MainInfo2)
			((MainInfo2) ownerActivity).doSave();
		else if (ownerActivity instanceof ActDetailCard2)
			((ActDetailCard2) ownerActivity).doSave();
		else if (ownerActivity instanceof SearchTransaction2)
			((SearchTransaction2) ownerActivity).showProfitSheet();
		else if (ownerActivity instanceof BalanceSheet)
			((BalanceSheet) ownerActivity).createPdf();
	}

	// the third button's action of each screen
	void openThird(String key) {
		// Only MainInfo2, ActDetailCard2 and SearchTransaction2 have a third action.
		if (ownerActivity instanceof MainInfo2)
			((MainInfo2) ownerActivity).doDelete();
		else if (ownerActivity instanceof ActDetailCard2)
			((ActDetailCard2) ownerActivity).doDelete();
		else if (ownerActivity instanceof SearchTransaction2)
			((SearchTransaction2) ownerActivity).showCurrentSheet();
	}

	public static String decode(String str) {
		return str;
	}

	public static String xorDecode(String str) {
		return str;
	}

}
