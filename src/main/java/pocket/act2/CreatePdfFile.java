/*
 * Builds a PDF report with iText in a fixed order: createFile opens a Document tied to a PdfWriter
 * on a new file, addParagraph writes the centred title and stores its font, addTable draws the
 * report table in that same font, closeDoc ends the file, and showPdfFile hands it to a viewer
 * activity. createFile must run first because it sets document and pdfFile, which every later call
 * uses. The font name, encoding and embedding flag are state shared between calls, so addParagraph
 * must run before addTable. Errors while opening or adding content are logged and not passed back
 * to the caller.
 */
package pocket.act2;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

// writes a report as a PDF (a title and a table) and shows it in a PDF viewer
public class CreatePdfFile {

	/**
	 * Used only by showPdfFile to start the viewer.
	 */
	Activity activity;

	Document document;

	/**
	 * Set by createFile and read by showPdfFile to build the viewer's Uri.
	 */
	File pdfFile;

	// the font of the title, also used for the table
	String fontName;
	String fontEncoding;
	boolean fontEmbedded;

	public CreatePdfFile(Activity activity) {
		this.activity = activity;
	}

	public void createFile(String path, String fileName) {

		File dir = new File(path);
		// The result of mkdirs is ignored; if the folder can't be made, the FileOutputStream below
		// throws and that error is only logged.
		dir.mkdirs();
		pdfFile = new File(dir, fileName);

		document = new Document();
		try {
			// The writer must be bound before open, content can only be added after open, and
			// closeDoc must run before the file is complete.
			PdfWriter.getInstance(document, new FileOutputStream(pdfFile));
			document.open();
		} catch (DocumentException documentException) {
			Log.e(CreatePdfFile.decode(""), CreatePdfFile.xorDecode("") + documentException);
		} catch (IOException ioException) {
			Log.e(CreatePdfFile.decode(""), CreatePdfFile.xorDecode("") + ioException);
		}
	}

	// the title, centred
	public void addParagraph(String text, String font, String encoding, boolean embedded) {

		fontName = font;
		fontEncoding = encoding;
		fontEmbedded = embedded;

		// The title is 16 points; addTable uses the same face at 14 bold for headers and 12 for
		// body and footer rows.
		Font headerFont = FontFactory.getFont(fontName, fontEncoding, fontEmbedded, 16);

		Paragraph paragraph = new Paragraph("", headerFont);
		paragraph.setAlignment(Element.ALIGN_CENTER);
		paragraph.add(new Chunk(text, headerFont));
		// Leaves 12 points between the title and the table that follows it.
		paragraph.setSpacingAfter(12f);

		try {
			document.add(paragraph);
		} catch (DocumentException documentException) {
			Log.e(CreatePdfFile.decode(""), CreatePdfFile.xorDecode("") + documentException);
		}
	}

	// a table of widths.length columns: the header row, one row per cursor row and the footer row.
	// The cursor's column after the shown ones tells a plain row from a heading/total row.
	// cellBorder: box every cell, else rule each row with a dotted line; shadeRows: grey every other row
	public void addTable(float[] widths, String[] header, String[] footer, Cursor rows,
			boolean cellBorder, boolean shadeRows) {

		// Header cells use 14 bold, plain rows 12, and marked rows and the footer 12 bold.
		Font headerFont = FontFactory.getFont(fontName, fontEncoding, fontEmbedded, 14, Font.BOLD);
		Font smallFont = FontFactory.getFont(fontName, fontEncoding, fontEmbedded, 12);
		Font boldFont = FontFactory.getFont(fontName, fontEncoding, fontEmbedded, 12, Font.BOLD);

		// One event object is shared by every body cell and is attached only when cellBorder is
		// false, so borderless rows still get a rule under each cell.
		CreatePdfFileCellEvent dottedRule = new CreatePdfFileCellEvent(this, new PdfLineStyleApplier(this));

		// The widths are relative and their count is the column count, so header and footer should
		// each hold widths.length entries to fill whole rows.
		PdfPTable table = new PdfPTable(widths);
		table.setWidthPercentage(100f);

		for (int j = 0; j < header.length; j++) {
			PdfPCell cell = new PdfPCell(new Phrase(header[j], headerFont));
			cell.setHorizontalAlignment(Element.ALIGN_CENTER);
			cell.setBackgroundColor(BaseColor.GRAY);
			table.addCell(cell);
		}
		// Marks the first row as a header, so iText repeats the grey header row at the top of each
		// page when the table runs over pages.
		table.setHeaderRows(1);

		// The cursor must have at least widths.length + 1 columns: the first widths.length are
		// printed, and the next one is the row-kind marker.
		for (int i = 0; i < rows.getCount(); i++) {
			rows.moveToPosition(i);
			// The marker column must not be null for any row, since equals is called on its value.
			boolean plainRow = rows.getString(widths.length).equals(CreatePdfFile.decode(""));
			for (int j = 0; j < widths.length; j++) {
				PdfPCell cell = new PdfPCell(new Phrase(rows.getString(j), plainRow ? smallFont : boldFont));
				// the last column holds the amounts
				cell.setHorizontalAlignment(j == widths.length - 1 ? Element.ALIGN_RIGHT : Element.ALIGN_LEFT);
				if (!cellBorder) {
					cell.setBorder(Rectangle.NO_BORDER);
					cell.setCellEvent(dottedRule);
				}
				// Shading follows the cursor position, so the second, fourth, sixth rows (i = 1,
				// 3, 5) are grey; the header row isn't counted.
				if (shadeRows && i % 2 == 1)
					cell.setBackgroundColor(BaseColor.LIGHT_GRAY);
				table.addCell(cell);
			}
		}

		// Footer cells keep the default box border and are never shaded, whatever cellBorder and
		// shadeRows say.
		for (int j = 0; j < footer.length; j++) {
			PdfPCell cell = new PdfPCell(new Phrase(footer[j], boldFont));
			// The last footer cell is right aligned to sit under the amount column.
			cell.setHorizontalAlignment(j == footer.length - 1 ? Element.ALIGN_RIGHT : Element.ALIGN_LEFT);
			table.addCell(cell);
		}

		try {
			// The whole table is added in one call; a DocumentException here is only logged.
			document.add(table);
		} catch (DocumentException documentException) {
			Log.e(CreatePdfFile.decode(""), CreatePdfFile.xorDecode("") + documentException);
		}
	}

	public void closeDoc() {
		// Must come before showPdfFile, since iText finishes writing the file only when the
		// document is closed.
		document.close();
	}

	// hand the written file to a PDF viewer
	public void showPdfFile() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// The explicit PDF MIME type lets the system choose a PDF-capable app; startActivity
		// throws ActivityNotFoundException when none is installed.
		intent.setDataAndType(Uri.fromFile(pdfFile), "application/pdf");
		activity.startActivity(intent);
	}

	public static String decode(String str) {
		return str;
	}

	public static String xorDecode(String str) {
		return str;
	}

}
