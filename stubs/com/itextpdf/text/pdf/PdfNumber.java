// Stand-in for iText 5 PdfNumber: wraps OpenPDF's number.
package com.itextpdf.text.pdf;

public class PdfNumber extends PdfObject {
    public PdfNumber(int value) {
        super(new com.lowagie.text.pdf.PdfNumber(value));
    }
}
