/*
 * Long-click handler for ProfitSheet2's month label: it flips between the two range modes by the
 * label's text, shows or hides the month button, then rebuilds the month spinners.
 */
package pocket.act2;

import android.view.View;

// Long click on the month label: switch between a range of months and a range of days in one month
class MonthLabelLongClickListener implements View.OnLongClickListener {
    final ProfitSheet2 outer;

    MonthLabelLongClickListener(ProfitSheet2 profitSheet2) {
        this.outer = profitSheet2;
    }

    public boolean onLongClick(View view) {
        if (outer.monthLabelButton.getText().toString().equals(FontsOverride.decode(""))) {
            // month mode -> day mode, days of the current month
            outer.monthLabelButton.setText(FontsOverride.decode(""));
            // Day mode starts on outer.currentMonth, which the month button shows after a prefix.
            outer.selectedMonth = Integer.toString(outer.currentMonth);
            outer.monthButton.setText(CustomDialog2BtnEditText.decode("") + outer.selectedMonth);
            outer.monthButton.setVisibility(View.VISIBLE);
        } else {
            // day mode -> month mode
            outer.monthLabelButton.setText(FontsOverride.decode(""));
            outer.monthButton.setVisibility(View.GONE);
        }
        outer.rebuildMonthSpinners(); // the month spinners' listeners refresh the list
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
