package pocket.act2;

import android.view.View;
import android.widget.Button;

class MainmenuLongClickListener implements View.OnLongClickListener {
    final Button firstButton;
    final Button secondButton;
    final Button thirdButton;
    final Mainmenu mainmenu;

    public boolean onLongClick(View view) {
        if (firstButton.getVisibility() == 4) {
            firstButton.setVisibility(0);
            secondButton.setVisibility(0);
            thirdButton.setVisibility(0);
        } else {
            firstButton.setVisibility(4);
            secondButton.setVisibility(4);
            thirdButton.setVisibility(4);
        }
        return true;
    }

    MainmenuLongClickListener(Mainmenu mainmenu1, Button button, Button button1, Button button2) {
        super();
        mainmenu = mainmenu1;
        firstButton = button;
        secondButton = button1;
        thirdButton = button2;
    }
}
