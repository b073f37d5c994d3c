// Stand-in for iText 7 PdfDocument: the writer the layout document goes to.
package com.itextpdf.kernel.pdf;

public class PdfDocument {
    public final PdfWriter writer;

    public PdfDocument(PdfWriter writer) {
        this.writer = writer;
    }
}
