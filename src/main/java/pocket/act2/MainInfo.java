/*
 * Activity showing the maininfo layout, keeping txDetail in textInput.
 */
package pocket.act2;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import java.text.NumberFormat;

public class MainInfo extends Activity {

    EditText textInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maininfo);
        textInput = (EditText) findViewById(R.id.txDetail);
    }

    /**
     * Formats with the default locale's number style; in an English locale 1234.5 becomes
     * "1,234.5".
     */
    String formatNumber(double value) {
        return NumberFormat.getInstance().format(value);
    }
}
