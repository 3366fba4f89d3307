/*
 * Wires an AutoCompleteTextView to a CustomListAdapter of suggestions, either from an array (set)
 * or from a list (setList). Suggestions appear after one typed character. Both entry points attach
 * an item-click listener, a focus listener and a text watcher, and each of these receives this
 * instance. The constructor casts the context to Activity, so only an Activity can be passed.
 * values and items keep the last suggestion source given to this instance.
 */
package pocket.act2;

import android.app.Activity;
import android.content.Context;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import java.util.ArrayList;
import java.util.List;

    public class AutoEditText {

        /**
         * コンテキスト
         */
        Context context;
        /**
         * アクティビティ
         */
        Activity activity;


        /**
         * 候補の配列
         */
        String[] values;

        /**
         * 候補のリスト
         */
        ArrayList<String> items;

        /**
         * オートテキスト
         */
        AutoCompleteTextView autoCompleteView;

        /**
         * 項目を選択した時に呼ばれる
         */
        private AdapterView.OnItemClickListener itemClickListener = new AutoEditTextItemClickListener(this);

        /**
         * セットする
         * @param autoCompleteView オートテキスト
         * @param strings テキスト
         */
        public void set(AutoCompleteTextView autoCompleteView, String[] strings) {
            // values keeps the caller's array, while the adapter gets a new list built by toList.
            // Replacing array slots afterward therefore does not change the adapter's list.
            values = strings;
            CustomListAdapter adapter = new CustomListAdapter(
                    context, R.layout.autocompleteitem, toList(values));
            // A threshold of 1 shows suggestions as soon as one character is typed.
            autoCompleteView.setThreshold(1);
            autoCompleteView.setAdapter(adapter);
            // The same itemClickListener object is reused for every view set up by this instance.
            // The focus listener and watcher are new for each call.
            autoCompleteView.setOnItemClickListener(itemClickListener);
            autoCompleteView.setOnFocusChangeListener(new AutoEditTextFocusListener(this, autoCompleteView));
            // リスナー
            autoCompleteView.addTextChangedListener(new AutoEditTextWatcher(this, autoCompleteView));
        }

        /**
         * セットする
         * @param autoCompleteView オートテキスト
         * @param items テキスト
         */
        public void setList(AutoCompleteTextView autoCompleteView, ArrayList<String> items) {
            // Unlike set, the caller's own list object is both stored and given to the adapter.
            this.items = items;
            CustomListAdapter adapter = new CustomListAdapter(
                    context, R.layout.autocompleteitem, items);
            autoCompleteView.setThreshold(1);
            autoCompleteView.setAdapter(adapter);
            autoCompleteView.setOnItemClickListener(itemClickListener);
            autoCompleteView.setOnFocusChangeListener(new AutoEditTextFocusListener(this, autoCompleteView));
            // リスナー
            autoCompleteView.addTextChangedListener(new AutoEditTextWatcher(this, autoCompleteView));
        }

        /**
         * 短いメッセージを表示
         */
        private void showMessage(String msg) {
            MessageBox messageBox = new MessageBox(activity);
            messageBox.Short(msg);
        }


        /**
         * リストに変換
         * @return リスト
         */
        private List<String> toList(String[] array) {
            // Copies element by element in order. An empty array gives an empty list, and a null
            // array throws NullPointerException at array.length.
            List<String> list = new ArrayList<String>();

            for (int j = 0; j < array.length; j++) {
                list.add(array[j]);
            }
            return list;
        }

        /**
         * コンストラクタ
         * @param ctx コンテキスト
         */
        public AutoEditText(Context ctx) {
            context = ctx;
            // Throws ClassCastException when ctx is not an Activity. activity is later used for
            // MessageBox.
            activity = (Activity)ctx;
        }

        public static String decode(String str) {
            // Returns its argument unchanged.
            return str;
        }

        public static String xorDecode(String str) {
            // 末尾の文字から v[1], v[0] の順に交互に XOR する
            int[] v = { 92, 32 };
            int keyLen = v.length;
            int srcLen = str.length();
            char[] charArray = new char[srcLen];
            // Walks from the last character backward. For a 3-character input, indices 2, 1 and 0
            // use v[1], v[0] and v[1], and the result keeps the input's length.
            for (int i = srcLen - 1, k = keyLen - 1; i >= 0; i--) {
                charArray[i] = (char) (str.charAt(i) ^ v[k]);
                if (--k < 0) {
                    k = keyLen - 1;
                }
            }
            return new String(charArray);
        }
    }
