/*
 * Robolectric tests of shared helpers, each run after a fresh Mainmenu start. They cover
 * date-pattern conversion and validation, DeCodeString's round trip, the report CreatePdfFile
 * writes and then opens, SearchTransaction2's submenu, and SharePref's list storage. The Mainmenu
 * built in startApp supplies the application that holds the stored pattern, the context for the
 * PDF and its view intent, and the preferences.
 */
package pocket.act2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.MatrixCursor;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class CommonHelpersTest {

    Mainmenu menu;

    @Before
    public void startApp() {
        // setup runs create, start and resume, so Mainmenu's first-start work has happened before
        // each test reads stored values back.
        menu = Robolectric.buildActivity(Mainmenu.class).setup().get();
    }

    /**
     * The intent is aimed from menu at SearchTransaction2, and the screen's shadow then records
     * the activities its submenu starts.
     */
    SearchTransaction2 openSearch() {
        return Robolectric.buildActivity(SearchTransaction2.class,
                new Intent(menu, SearchTransaction2.class)).setup().get();
    }

    @Test
    public void dateFormatConvertsAndValidatesInTheAppPattern() {
        // the app's pattern is Config's stored choice; its hidden key is the slot the first start fills with the text
        // size, and in that pattern a date is no date
        String stored = ((MyPocketAct) menu.getApplication()).getDateFormat();
        assertEquals(Config.defaultFontSize, stored);
        assertEquals("29/02/2024", DateFormat.forDb("29/02/2024", stored));
        // Config's first pattern, the one used while nothing is stored
        String shown = Config.dateFormats[0];
        // In the day-first pattern, forDb turns 29/02/2024 into the year-month-day form and
        // forShow turns it back.
        assertEquals("2024-02-29", DateFormat.forDb("29/02/2024", shown));
        assertEquals("29/02/2024", DateFormat.forShow("2024-02-29", shown));
        assertTrue(DateFormat.isDateValid("29/02/2024", shown));
        // 29/02/2023 fails because 2023 is no leap year, 12/31/2023 fails because 31 is no month,
        // and trailing text or an empty string fails too.
        assertFalse(DateFormat.isDateValid("29/02/2023", shown));
        assertFalse(DateFormat.isDateValid("12/31/2023", shown));
        assertFalse(DateFormat.isDateValid("01/12/2023x", shown));
        assertFalse(DateFormat.isDateValid("", shown));
        // text that is no date passes through unchanged
        assertEquals("abc", DateFormat.forDb("abc", shown));
        // Input that does not parse comes back as it was in either direction.
        assertEquals("31/13/2023", DateFormat.forShow("31/13/2023", shown));
    }

    @Test
    public void deCodeStringRoundTripsSecrets() {
        DeCodeString decoder = new DeCodeString();
        // Thai text with a space and a digit, plus an empty string, show that the round trip keeps
        // any characters and also works on empty input.
        for (String secret : new String[] {"1234", "รหัสผ่าน PIN 9", ""}) {
            String stored = decoder.enCodeString(secret);
            assertEquals(secret, decoder.deCodeString(stored));
            // Only non-empty secrets must look different once stored, since an empty one may
            // encode to itself.
            if (secret.length() > 0) {
                assertNotEquals(secret, stored);
            }
        }
    }

    @Test
    public void createPdfFileWritesTheCursorRowsAndShowsTheFile() throws Exception {
        // The PDF is written under external storage plus the folder ConvertFontSize.i gives, and
        // the same path is read back below.
        String path = Environment.getExternalStorageDirectory().toString() + ConvertFontSize.i("");
        MatrixCursor rows = new MatrixCursor(new String[] {"code", "name", "amount", "kind"});
        rows.addRow(new Object[] {"1101", "Cash", "1,500.25", ""});
        rows.addRow(new Object[] {"2101", "Loan", "300", "total"});

        CreatePdfFile pdf = new CreatePdfFile(menu);
        // The calls follow the order the document needs: createFile opens it, the paragraph and
        // table are added, and closeDoc finishes the file before showPdfFile hands it to a viewer.
        pdf.createFile(path, "report.pdf");
        pdf.addParagraph("Balance 2024", "", "", true);
        pdf.addTable(new float[] {2f, 6f, 2f}, new String[] {"Code", "Account", "Amount"},
                new String[] {"", "Sum", "1,800.25"}, rows, false, false);
        pdf.closeDoc();
        pdf.showPdfFile();

        File file = new File(path, "report.pdf");
        // Only page one's text is extracted, so every expected string has to fit on the first
        // page.
        String text = PdfTextExtractor.getTextFromPage(new PdfReader(file.getPath()), 1);
        for (String s : new String[] {"Balance 2024", "Account", "1101", "Cash", "1,500.25", "Loan", "300",
                "Sum", "1,800.25"}) {
            assertTrue(s + " in " + text, text.contains(s));
        }
        // showPdfFile's intent is the one Robolectric recorded as started: a view action of type
        // application/pdf on the written file.
        Intent view = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertEquals(file.getPath(), view.getData().getPath());
    }

    @Test
    public void subMenuButtonsReachTheOwnersReports() {
        SearchTransaction2 search = openSearch();
        search.findViewById(R.id.BtnMenuOption).performClick();

        LinearLayout panel = search.submenu;
        assertEquals(View.VISIBLE, panel.getVisibility());
        // The panel's first child is a row holding a label and then the button.
        LinearLayout bar = (LinearLayout) panel.getChildAt(0);
        assertTrue(bar.getChildAt(0) instanceof TextView);
        Button button = (Button) bar.getChildAt(1);

        button.performClick();
        assertEquals(View.GONE, panel.getVisibility());
        // the button labels are hidden (""), so the one button matches all three actions
        HashSet<String> started = new HashSet<String>();
        Intent next;
        // Every started intent is collected into a set, so the order of the three starts does not
        // matter.
        while ((next = shadowOf(search).getNextStartedActivity()) != null) {
            started.add(next.getComponent().getClassName());
        }
        assertEquals(new HashSet<String>(Arrays.asList(BalanceSheet.class.getName(),
                ProfitSheet2.class.getName(), CurrentList2.class.getName())), started);
    }

    @Test
    public void sharePrefKeepsTheLotteryPresetPriceList() {
        SharePref pref = new SharePref(menu);
        // Empty entries in the middle and at the end keep their places, and saving an empty list
        // afterwards replaces the earlier one instead of keeping it.
        ArrayList<String> prices = new ArrayList<String>(Arrays.asList("80", "", "120", "", ""));
        pref.saveArrayList(prices, "presets");
        assertEquals(prices, pref.getArrayList("presets"));
        pref.saveArrayList(new ArrayList<String>(), "presets");
        assertEquals(0, pref.getArrayList("presets").size());
    }
}
