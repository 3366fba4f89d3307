/*
 * Dialog button handler that starts ActDetailList. It passes the key and name captured at
 * construction, plus the host's current periodValue, as intent extras.
 */
package pocket.act2;

import android.content.DialogInterface;
import android.content.Intent;

/** Opens ActDetailList with the given key and name. */
class CurrentListConfirmClickListener implements DialogInterface.OnClickListener {
    final CurrentList outer;
    final String key;
    final String name;

    CurrentListConfirmClickListener(CurrentList activity, String key, String name) {
        this.outer = activity;
        this.key = key;
        this.name = name;
    }

    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(outer, ActDetailList.class);
        // Key and name both use a key from BuildConfig.xorDecode; if the two decoded keys are
        // equal, the later putExtra replaces the key value.
        intent.putExtra(BuildConfig.xorDecode(""), key);
        intent.putExtra(CreatePdfFile.xorDecode(""), outer.periodValue);
        intent.putExtra(BuildConfig.xorDecode(""), name);
        outer.startActivity(intent);
    }
}
