/*
 * Builds two-button confirmation dialogs. Each has a white message view and a bold custom title,
 * with sizes set through SetFont and the caller's fontKey. The two builders differ only in the
 * listener objects attached to the buttons, and each listener receives this instance. Fonts come
 * from the MyPocketAct application object and are held in static fields, so each new instance
 * refreshes values shared by all instances. Also provides xorDecode, a per-character XOR with a
 * two-value key.
 */
package pocket.act2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

    public class AlertDialogMsg {

        /**
         * アクティビティ
         */
        public Activity activity;
        /**
         * Static, so every constructor call through loadFonts overwrites the fonts seen by all
         * instances.
         */
        static Typeface normalFont, boldFont;

        /**
         * コンストラクタ
         * @param act アクティビティ
         */
        public AlertDialogMsg(Activity act) {
            activity = act;
            // Must run before Btn2YesExit or Btn2YesDL, because both read boldFont. It requires
            // the activity's Application to be a MyPocketAct, or the cast throws
            // ClassCastException.
            loadFonts();
        }

        /**
         * 確認ダイアログ（終了）
         * @param context コンテキスト
         * @param fontKey SetFont に渡す指定
         * @param title タイトル
         * @param msg メッセージ
         */
        public void Btn2YesExit(Context context, String fontKey, String title, String msg) {

            AlertDialog.Builder alertDlg = new AlertDialog.Builder(context);

            TextView tvMsg = new TextView(context);
            tvMsg.setText(msg);
            // The message is styled at base size 19 and the title at 21. Both go through
            // SetFont.Size with the same fontKey.
            setViewStyle(tvMsg, 19, fontKey);
            alertDlg.setView(tvMsg);
            // Padding is left 10, top 1, right 1, bottom 4. It is applied to the same TextView
            // object already passed to setView, so it still takes effect.
            tvMsg.setPadding(10, 1, 1, 4);

            // TextView を生成
            TextView tv = new TextView(context);
            tv.setText(title);
            // style
            setViewStyle(tv, 21, fontKey);
            // The bold typeface is set after setViewStyle, so it is the one that remains even if
            // SetFont.Size also sets a typeface.
            tv.setTypeface(AlertDialogMsg.boldFont);
            tv.setPadding(10, 1, 1, 4);

            // align
            alertDlg.setCustomTitle(tv);

            // Button labels come from EditTextState.xorDecode (positive) and CheckDate.xorDecode
            // (negative). Only the positive listener also receives the context.
            alertDlg.setPositiveButton(
                    EditTextState.xorDecode(""),
                    new AlertDialogMsgExitListener(this, context)
            );

            alertDlg.setNegativeButton(
                    CheckDate.xorDecode(""),
                    new AlertDialogMsgListener(this)
            );

            // show creates the dialog from the builder and displays it in one call.
            alertDlg.show();
        }

        /**
         * 確認ダイアログ
         * @param context コンテキスト
         * @param fontKey SetFont に渡す指定
         * @param title タイトル
         * @param msg メッセージ
         */
        public void Btn2YesDL(Context context, String fontKey, String title, String msg) {

            AlertDialog.Builder alertDlg = new AlertDialog.Builder(context);

            TextView tvMsg = new TextView(context);
            tvMsg.setText(msg);
            setViewStyle(tvMsg, 19, fontKey);
            alertDlg.setView(tvMsg);
            tvMsg.setPadding(10, 1, 1, 4);

            // TextView を生成
            TextView tv = new TextView(context);
            tv.setText(title);
            // style
            setViewStyle(tv, 21, fontKey);
            tv.setTypeface(AlertDialogMsg.boldFont);
            tv.setPadding(10, 1, 1, 4);

            // align
            alertDlg.setCustomTitle(tv);

            // The layout is identical to Btn2YesExit. The positive button gets an
            // AlertDialogMsgDLListener and the negative button an AlertDialogMsgClickListener.
            alertDlg.setPositiveButton(
                    EditTextState.xorDecode(""),
                    new AlertDialogMsgDLListener(this)
            );

            alertDlg.setNegativeButton(
                    CheckDate.xorDecode(""),
                    new AlertDialogMsgClickListener(this)
            );

            alertDlg.show();
        }

        /**
         * ビューのスタイル
         * @param tv TextView
         * @param defaultTextSize 文字サイズ
         * @param fontKey SetFont に渡す指定
         */
        private void setViewStyle(TextView tv, int defaultTextSize, String fontKey) {
            // A new SetFont is made for each styled view. It is built from the activity, not from
            // the dialog's context argument.
            SetFont setFont = new SetFont(activity);
            setFont.Size(tv, defaultTextSize, fontKey);
            tv.setTextColor(Color.WHITE);
        }

        /**
         * アプリケーションからフォントを取得する
         */
        private void loadFonts() {
            normalFont = ((MyPocketAct) this.activity.getApplication()).getFontNormal();
            boldFont = ((MyPocketAct) this.activity.getApplication()).getFontBold();
        }

        public static String i(String str) {
            // Returns its argument unchanged.
            return str;
        }

        public static String xorDecode(String str) {
            // 末尾の文字から v[1], v[0] の順に交互に XOR する
            int[] v = { 111, 57 };
            int keyLen = v.length;
            int srcLen = str.length();
            char[] charArray = new char[srcLen];
            // Works from the end of the string backward. For a 3-character input, indices 2, 1 and
            // 0 use v[1], v[0] and v[1]. The output has the same length, and running it twice
            // gives back the input.
            for (int i = srcLen - 1, k = keyLen - 1; i >= 0; i--) {
                charArray[i] = (char) (str.charAt(i) ^ v[k]);
                // k steps down through the key and wraps from -1 back to the last index.
                if (--k < 0) {
                    k = keyLen - 1;
                }
            }
            return new String(charArray);
        }
    }
