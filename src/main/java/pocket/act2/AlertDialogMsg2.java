/*
 * Builds the same kind of two-button confirmation dialogs, but creates the AlertDialog first. The
 * view, custom title, buttons and an on-show listener are then set directly on that dialog object.
 * The constructor reads the base text size from private SharedPreferences. The message is drawn at
 * that size plus 2 and the title at plus 3. setButton and setButton2 are the older calls that set
 * the positive and negative buttons. As in the other dialog class, fonts come from the MyPocketAct
 * application into static fields shared by every instance.
 */
package pocket.act2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

    public class AlertDialogMsg2 {

        /**
         * アクティビティ
         */
        public Activity activity;
        static Typeface normalFont, boldFont;
        /**
         * 基本フォントサイズ
         */
        int textSize = 17;

        public void Btn2YesExit(Context context, String fontKey, String title, String msg) {

            AlertDialog.Builder alertDlg = new AlertDialog.Builder(context);
            // The dialog is created before it is shown so this same object can be handed to
            // AlertDialogMsg2ShowListener, which runs once the dialog appears.
            AlertDialog dlg = alertDlg.create();
            TextView tvMsg = new TextView(context);
            tvMsg.setText(msg);
            // With a stored size of 17, the message is sized at 19 and the title below at 20.
            setViewStyle(tvMsg, textSize + 2, fontKey);
            dlg.setView(tvMsg);
            tvMsg.setPadding(10, 1, 1, 4);

            // TextView を生成
            TextView tv = new TextView(context);
            tv.setText(title);
            // style
            setViewStyle(tv, textSize + 3, fontKey);
            tv.setTypeface(AlertDialogMsg2.boldFont);
            tv.setPadding(10, 1, 1, 4);

            // align
            dlg.setCustomTitle(tv);

            //実際のダイアログ表示前にリスナーを登録
            dlg.setOnShowListener(new AlertDialogMsg2ShowListener(this, dlg));

            // setButton sets the positive button. Its AlertDialog2ExitListener receives both this
            // instance and the context.
            dlg.setButton(AutoEditText.xorDecode(""), new AlertDialog2ExitListener(this, context));

            // setButton2 sets the negative button, here wired to AlertDialogNoOpClickListener.
            dlg.setButton2(ShowFileInOtherApps.xorDecode(""), new AlertDialogNoOpClickListener(this));
            dlg.show();
        }

        public AlertDialogMsg2(Activity act) {
            activity = act;
            loadFonts();
            // loadFonts runs first. The stored value for the key from
            // ShowFileInOtherApps.xorDecode must parse as an int: a missing key falls back to
            // Config.defaultFontSize, while a non-numeric stored string throws
            // NumberFormatException here.
            textSize = Integer.parseInt(getPrefString(ShowFileInOtherApps.xorDecode("")));
        }

        final void applyDefaultStyle(TextView tv, int defaultTextSize) {
            SetFont setFont = new SetFont(activity);
            // Works like setViewStyle but always passes an empty key to SetFont.Size instead of a
            // caller's fontKey.
            setFont.Size(tv, defaultTextSize, "");
            tv.setTextColor(Color.WHITE);
        }

        public void Btn2YesDL(Context context, String fontKey, String title, String msg) {

            AlertDialog.Builder alertDlg = new AlertDialog.Builder(context);
            AlertDialog dlg = alertDlg.create();

            TextView tvMsg = new TextView(context);
            tvMsg.setText(msg);
            setViewStyle(tvMsg, textSize + 2, fontKey);
            dlg.setView(tvMsg);
            tvMsg.setPadding(10, 1, 1, 4);

            // TextView を生成
            TextView tv = new TextView(context);
            tv.setText(title);
            // style
            setViewStyle(tv, textSize + 3, fontKey);
            tv.setTypeface(AlertDialogMsg2.boldFont);
            tv.setPadding(10, 1, 1, 4);

            // align
            dlg.setCustomTitle(tv);

            //実際のダイアログ表示前にリスナーを登録
            dlg.setOnShowListener(new AlertDialogMsg2ShowListener(this , dlg));

            // Unlike Btn2YesExit, the positive button gets AlertDialog2NoOpClickListener and the
            // negative button gets AlertDialog2DLNegativeListener.
            dlg.setButton(AutoEditText.xorDecode(""), new AlertDialog2NoOpClickListener(this));

            dlg.setButton2(ShowFileInOtherApps.xorDecode(""), new AlertDialog2DLNegativeListener(this));
            dlg.show();
        }

        /**
         * ビューのスタイル
         * @param tv TextView
         * @param defaultTextSize テキストのサイズ
         */
        private void setViewStyle(TextView tv, int defaultTextSize, String fontKey) {
            // A fresh SetFont is built from the activity each time a view is styled.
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

        /**
         * 設定を読み込む
         * @param key 設定のキー
         * @return 値
         */
        private String getPrefString(String key) {
            SharedPreferences settings;
            // The preferences file name comes from AutoEditText.xorDecode and is opened in private
            // mode.
            settings = activity.getSharedPreferences(AutoEditText.xorDecode(""), Context.MODE_PRIVATE);
            // getString returns Config.defaultFontSize only when the key is absent; a stored value
            // is returned as is.
            return settings.getString(key, Config.defaultFontSize);
        }

        public static String decode(String str) {
            // Returns its argument unchanged.
            return str;
        }

        public static String xorDecode(String str) {
            // 末尾の文字から v[1], v[0] の順に交互に XOR する
            int[] v = { 113, 77 };
            int keyLen = v.length;
            int srcLen = str.length();
            char[] charArray = new char[srcLen];
            // Walks backward. For a 4-character input, indices 3, 2, 1 and 0 use v[1], v[0], v[1]
            // and v[0]. Applying it twice restores the input because XOR undoes itself.
            for (int i = srcLen - 1, k = keyLen - 1; i >= 0; i--) {
                charArray[i] = (char) (str.charAt(i) ^ v[k]);
                // Wraps k to the last key index after it passes 0.
                if (--k < 0) {
                    k = keyLen - 1;
                }
            }
            return new String(charArray);
        }
    }
