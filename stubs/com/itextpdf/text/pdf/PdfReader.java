// Stand-in for iText 5 PdfReader: hands on to OpenPDF's PdfReader.
package com.itextpdf.text.pdf;

import java.io.IOException;
import java.io.InputStream;

public class PdfReader {
    final com.lowagie.text.pdf.PdfReader r;

    public PdfReader(InputStream in) throws IOException {
        r = new com.lowagie.text.pdf.PdfReader(in);
    }

    public int getNumberOfPages() {
        return r.getNumberOfPages();
    }

    public PdfDictionary getPageN(int page) {
        return (PdfDictionary) PdfObject.wrap(r.getPageN(page));
    }

    public void close() {
        r.close();
    }

    public static PdfObject getPdfObject(PdfObject o) {
        return o == null ? null : PdfObject.wrap(com.lowagie.text.pdf.PdfReader.getPdfObject(o.o));
    }

    public static byte[] getStreamBytesRaw(PRStream stream) throws IOException {
        return com.lowagie.text.pdf.PdfReader.getStreamBytesRaw(stream.s);
    }
}
