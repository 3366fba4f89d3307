/*
 * Applies a date picked in a DatePickerDialog to CurrentList2's currentCalendar field by field,
 * then has the list refresh its search dates.
 */
package pocket.act2;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

	class CurrentList2DateSetListener implements DatePickerDialog.OnDateSetListener {
		final CurrentList2 outer;

		CurrentList2DateSetListener(CurrentList2 currentList2) {
			this.outer = currentList2;
		}

		/**
		 * month arrives zero-based, matching Calendar.MONTH, so it is stored unchanged; March
		 * arrives as 2.
		 */
		public void onDateSet(DatePicker view, int year, int month, int day) {
			outer.currentCalendar.set(Calendar.YEAR, year);
			outer.currentCalendar.set(Calendar.MONTH, month);
			outer.currentCalendar.set(Calendar.DATE, day);
			outer.refreshSearchDates();
			String disp = "";
			month += 1;
			disp = disp + month;
			disp = disp + day;
			if (month < 10)
				disp = "0" + month;
			if (day < 10)
				disp = "0" + day;
		}
	}
