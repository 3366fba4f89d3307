/*
 * Touch listener for LotteryCard's prize date field. On every touch event it tries to parse the
 * field's text, converted by DateFormat.forDb with the card's date format, into the card's
 * calendar. On ACTION_UP it opens CalendarView with the current text and waits for a result under
 * request code 8.
 */
package pocket.act2;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import java.text.SimpleDateFormat;

	class LotteryCardTouchListener implements
			android.view.View.OnTouchListener {
		final LotteryCard outer;
		final SimpleDateFormat sdf;

		LotteryCardTouchListener(LotteryCard lotteryCard,
				SimpleDateFormat simpleDateFormat) {
			this.outer = lotteryCard;
			this.sdf = simpleDateFormat;
		}

		public boolean onTouch(View v, MotionEvent event) {
			try {
				String dbDate = pocket.act2.DateFormat.forDb(
						outer.prizeDateInput.getText().toString(), outer.dateFormat);
				// A parse failure is swallowed and leaves the calendar unchanged.
				outer.calendar.setTime(sdf.parse(dbDate));
			} catch (Exception ex) {
			}
			int action = event.getAction();
			switch (action) {
			case MotionEvent.ACTION_DOWN:
				break;
			case MotionEvent.ACTION_UP:
				Intent intent = new Intent(outer, CalendarView.class);
				Bundle bundle = new Bundle();
				bundle.putString(pocket.act2.CheckDate.decode(""), outer.prizeDateInput
						.getText().toString());
				intent.putExtras(bundle);
				outer.startActivityForResult(intent, 8);
				break;
			case MotionEvent.ACTION_MOVE:
				break;
			}
			// Returning false leaves the event unconsumed, so the view's own touch handling still
			// runs.
			return false;
		}

	}
