package pocket.act2;

import android.view.View;

class ProfitSheet2ClickListener implements View.OnClickListener {
    final ProfitSheet2 sheet;

    public void onClick(View view) {
        if (sheet.submenu.getVisibility() == View.VISIBLE) {
            sheet.submenu.setVisibility(View.GONE);
            return;
        } else {
            String label = AlertDialogMsg.xorDecode("");
            String text = GetDevice.decode("");
            int code = 300;
            sheet.subMenuController.createSubMenuItem(label, text, code);
            return;
        }
    }

    ProfitSheet2ClickListener(ProfitSheet2 profitsheet2) {
        super();
        sheet = profitsheet2;
    }
}
