package pocket.act2;

import android.view.View;

class MainmenuClickListener implements View.OnClickListener {
    final Mainmenu mainmenu;

    public void onClick(View view) {
        if (mainmenu.submenu.getVisibility() == View.VISIBLE) {
            mainmenu.submenu.setVisibility(View.GONE);
        } else {
            String s = ShowFileInOtherApps.decode("");
            String t = CustomDialog2BtnEditText.decode("");
            int u = 220;
            mainmenu.subMenuController.createSubMenuItem(s, t, u);
        }
    }

    MainmenuClickListener(Mainmenu mainmenu1) {
        super();
        mainmenu = mainmenu1;
    }
}
