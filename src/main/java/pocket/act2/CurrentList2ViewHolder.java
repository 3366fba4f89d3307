package pocket.act2;

import android.widget.TextView;

	class CurrentList2ViewHolder {
		TextView amountView;
		TextView codeView;
		TextView nameView;
		TextView priceView;
		TextView typeView;
		TextView titleView;
		TextView dateView;
		TextView countView;
		TextView noteView;
		final CurrentList2.MyCustomBaseAdapter adapter;

		CurrentList2ViewHolder(
				CurrentList2.MyCustomBaseAdapter myCustomBaseAdapter) {
			this.adapter = myCustomBaseAdapter;
		}
	}
