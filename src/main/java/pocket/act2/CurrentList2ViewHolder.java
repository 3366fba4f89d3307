/*
 * Groups the nine TextView references of a CurrentList2 row with the MyCustomBaseAdapter it was
 * built with; the views are assigned after construction.
 */
package pocket.act2;

import android.widget.TextView;

	class CurrentList2ViewHolder {
		TextView detailView;
		TextView amountBalView;
		TextView amountView;
		TextView operView;
		TextView idMainLabel;
		TextView balanceLabel;
		TextView oper2View;
		TextView dateView;
		TextView idMainView;
		final CurrentList2.MyCustomBaseAdapter adapter;

		CurrentList2ViewHolder(
				CurrentList2.MyCustomBaseAdapter adapter) {
			this.adapter = adapter;
		}
	}
