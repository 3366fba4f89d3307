/*
 * Draws Mainmenu's decor view, started from a launcher intent, into a bitmap the size of the
 * laid-out window. The bitmap is then compressed to a PNG file at a path relative to the working
 * directory.
 */
package pocket.act2;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

// The start: launches Mainmenu on the Robolectric host as the launcher does and writes what its window draws
// to target/mainmenu.png. Not named like a test, so `mvn test` leaves it alone; run it with
// `mvn test -Dtest=MainmenuLauncher`.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainmenuLauncher {

    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Mainmenu menu = Robolectric.buildActivity(Mainmenu.class, launch).setup().get();
        View window = menu.getWindow().getDecorView();
        // setup has already laid out the window, so its width and height size the bitmap; a zero
        // size would make createBitmap throw.
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        // The stream is closed even if compress throws.
        try (FileOutputStream out = new FileOutputStream("target/mainmenu.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
