/*
 * PDF content writer for CreatePdfFile that sets round caps and a dash of length 0, gap 4 and
 * phase 2, so iText strokes round dots.
 */
package pocket.act2;

import com.itextpdf.text.pdf.PdfContentByte;

	class PdfLineStyleApplier implements PdfContentWriter {
		final CreatePdfFile outer;

		PdfLineStyleApplier(CreatePdfFile createPdfFile) {
			this.outer = createPdfFile;
		}


		@Override
		public void drawContent(PdfContentByte canvas) {
			canvas.setLineCap(PdfContentByte.LINE_CAP_ROUND);
			canvas.setLineDash(0, 4f, 2f);
		}
		
	}
