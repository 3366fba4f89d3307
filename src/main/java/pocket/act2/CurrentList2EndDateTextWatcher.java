package pocket.act2;

import android.text.Editable;
import android.text.TextWatcher;

	class CurrentList2EndDateTextWatcher implements TextWatcher {
		final CurrentList2 outer;

		CurrentList2EndDateTextWatcher(CurrentList2 currentList2) {
			this.outer = currentList2;
		}

		public void afterTextChanged(Editable s) {
		}

		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			if (s.length() == 10)
				outer.reloadList();
		}
	}
