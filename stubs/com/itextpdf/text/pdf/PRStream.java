// Stand-in for iText 5 PRStream: wraps OpenPDF's stream read from a file.
package com.itextpdf.text.pdf;

public class PRStream extends PdfDictionary {
    final com.lowagie.text.pdf.PRStream s;

    PRStream(com.lowagie.text.pdf.PRStream s) {
        super(s);
        this.s = s;
    }

    public void setData(byte[] data, boolean compress) {
        s.setData(data, compress);
    }
}
