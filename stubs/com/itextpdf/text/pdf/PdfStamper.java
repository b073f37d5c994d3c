// Stand-in for iText 5 PdfStamper: hands on to OpenPDF's PdfStamper; close() writes the changed PDF.
package com.itextpdf.text.pdf;

import com.itextpdf.text.DocumentException;

import java.io.IOException;
import java.io.OutputStream;

public class PdfStamper {
    private final com.lowagie.text.pdf.PdfStamper s;

    public PdfStamper(PdfReader reader, OutputStream out) throws DocumentException, IOException {
        try {
            s = new com.lowagie.text.pdf.PdfStamper(reader.r, out);
        } catch (com.lowagie.text.DocumentException e) {
            throw new DocumentException(e);
        }
    }

    public void close() throws DocumentException, IOException {
        try {
            s.close();
        } catch (com.lowagie.text.DocumentException e) {
            throw new DocumentException(e);
        }
    }
}
