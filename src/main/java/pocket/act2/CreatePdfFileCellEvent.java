/*
 * Draws a line along the bottom edge of each cell it is attached to, on the table's line canvas,
 * in the style its PdfContentWriter sets.
 */
package pocket.act2;

import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPCellEvent;
import com.itextpdf.text.pdf.PdfPTable;

// draws a rule under a table cell, in the line style its writer sets (dotted: PdfLineStyleApplier)
class CreatePdfFileCellEvent implements PdfPCellEvent {
	final CreatePdfFile outer;
	final PdfContentWriter lineStyle;

	CreatePdfFileCellEvent(CreatePdfFile createPdfFile, PdfContentWriter lineStyle) {
		this.outer = createPdfFile;
		this.lineStyle = lineStyle;
	}

	public void cellLayout(PdfPCell cell, Rectangle position, PdfContentByte[] canvases) {
		PdfContentByte canvas = canvases[PdfPTable.LINECANVAS];
		// saveState and restoreState keep the line style from spilling over into later drawing on
		// the shared canvas.
		canvas.saveState();
		lineStyle.drawContent(canvas);
		canvas.moveTo(position.getLeft(), position.getBottom());
		canvas.lineTo(position.getRight(), position.getBottom());
		canvas.stroke();
		canvas.restoreState();
	}
}
