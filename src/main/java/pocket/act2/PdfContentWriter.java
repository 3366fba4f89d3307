package pocket.act2;

import com.itextpdf.text.pdf.PdfContentByte;

/**
 * Callback for writing content onto a PDF via PdfContentByte.
 */
interface PdfContentWriter {

    /**
     * Draws content onto the given PdfContentByte canvas.
     *
     * @param canvas the PDF content stream to draw onto
     */
    public void drawContent(PdfContentByte canvas);
}
