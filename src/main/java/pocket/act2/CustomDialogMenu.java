/*
 * Holds the Dialog object a menu is shown in.
 */
package pocket.act2;

import android.app.Dialog;

// menu dialog; CustomDialogMenuClickListener and CustomDialogMenuHandler close its dialog
public class CustomDialogMenu {

	Dialog dialog;

}
