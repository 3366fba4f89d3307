package pocket.act2;

import android.widget.BaseAdapter;
import android.widget.TextView;

	class RowHolder{
		final BaseAdapter adapter;
		RowHolder(BaseAdapter adapter) {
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
