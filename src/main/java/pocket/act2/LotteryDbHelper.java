/*
 * Database helper that reuses PersonalDbHelper's behaviour unchanged, only passing its own file
 * name to the parent constructor.
 */
package pocket.act2;

import android.content.Context;

public class LotteryDbHelper extends PersonalDbHelper {
    // The lottery tickets database: the same kind of helper as PersonalDbHelper, for another file

    // database file name
    private static final String DB_NAME = "LotteryDb.db3";

    public LotteryDbHelper(Context context) {
        super(context, DB_NAME);
    }
}
