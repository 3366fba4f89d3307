/*
 * Groups five TextView references with the BaseAdapter passed in at construction.
 */
package pocket.act2;

import android.widget.BaseAdapter;
import android.widget.TextView;

	class RowHolder{
		final BaseAdapter adapter;
		RowHolder(BaseAdapter adapter) {
					 this.adapter = adapter;
				}
		
	     /**
	      * These views start null until code assigns them.
	      */
	     TextView detailView;
	     TextView dateLabelView;
	     TextView dateView;
	     TextView idView;
	     TextView numberView;
	 }
