package pocket.act2;

import android.content.Intent;
import android.view.View;

class PersonInfoListAddListener implements View.OnClickListener {
    final PersonInfoList list;

    public void onClick(View view) {
        Intent intent = new Intent(list, Cat2Card.class);
        String key = BuildConfig.xorDecode("");
        intent.putExtra(key, list.categoryId);
        int RequestCode = 2;
        list.startActivityForResult(intent, RequestCode);
    }

    PersonInfoListAddListener(PersonInfoList personinfolist) {
        super();
        list = personinfolist;
    }
}
