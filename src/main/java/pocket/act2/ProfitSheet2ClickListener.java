/*
 * Toggles ProfitSheet2's submenu. A visible submenu is hidden; otherwise subMenuController builds
 * a submenu item from two decoded texts and the value 300.
 */
package pocket.act2;

import android.view.View;

class ProfitSheet2ClickListener implements View.OnClickListener {
    final ProfitSheet2 sheet;

    public void onClick(View view) {
        if (sheet.submenu.getVisibility() == View.VISIBLE) {
            sheet.submenu.setVisibility(View.GONE);
            return;
        } else {
            sheet.subMenuController.createSubMenuItem(AlertDialogMsg.xorDecode(""), GetDevice.decode(""), 300);
            return;
        }
    }

    ProfitSheet2ClickListener(ProfitSheet2 sheet) {
        super();
        this.sheet = sheet;
    }
}
