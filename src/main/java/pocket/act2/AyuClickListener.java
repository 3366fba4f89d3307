/*
 * Gives another MainInfo2 button the same insert-at-cursor behaviour as BahtClickListener.
 */
package pocket.act2;

/**
 * Puts the button's word into the detail at the cursor, as BahtClickListener does.
 */
class AyuClickListener extends BahtClickListener {

    AyuClickListener(MainInfo2 activity) {
        super(activity);
    }
}
