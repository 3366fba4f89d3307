package pocket.act2;

import android.widget.TextView;

	class RowHolder{
		final SearchTransaction2.MyCustomBaseAdapter adapter;
		RowHolder(SearchTransaction2.MyCustomBaseAdapter adapter) {
					 this.adapter = adapter;
				}
		
	     /**
	      * These fields start null; the constructor sets only the adapter.
	      */
	     TextView titleView;
	     TextView dateView;
	     TextView numberView;
	     TextView amountView;
	     TextView balanceView;
	 }
