package pocket.act2;

import android.view.View;
import android.widget.AdapterView;

	class MainInfo2SelectListener implements AdapterView.OnItemSelectedListener {
		final MainInfo2 outer;

		MainInfo2SelectListener(MainInfo2 mainInfo) {
			this.outer = mainInfo;
		}

		public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
				long arg3) {
			String memotxt = outer.memoSpinner.getSelectedItem().toString()
					.trim();
			if (outer.memoSpinner.getSelectedItemPosition() == 0)
				memotxt = "";
			outer.cursor.moveToPosition(arg2);
			String item = outer.cursor.getString(0);
			outer.setDetailKey(item);
			if (outer.memoMode) {
				if (!item.equals("0"))
					outer.idInput.setText(item);
				else
					outer.idInput.setText("-1");
				outer.detailInput.setText(memotxt);
			} else {
				if (!memotxt.equals(""))
					if (outer.idInput.getText().toString().equals("-1"))
						outer.detailInput.setText(memotxt);
			}
		}

		public void onNothingSelected(AdapterView<?> arg0) {
		}

	}
