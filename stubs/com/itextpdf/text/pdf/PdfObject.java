// Stand-in for iText 5 PdfObject: wraps an OpenPDF object; equal when the wrapped objects are equal.
package com.itextpdf.text.pdf;

public class PdfObject {
    public final com.lowagie.text.pdf.PdfObject o;

    PdfObject(com.lowagie.text.pdf.PdfObject o) {
        this.o = o;
    }

    /**
     * Numbers, arrays and references come back as plain PdfObject, not the iText 5 subclasses a
     * cast would expect.
     */
    static PdfObject wrap(com.lowagie.text.pdf.PdfObject o) {
        if (o == null) return null;
        if (o instanceof com.lowagie.text.pdf.PRStream) return new PRStream((com.lowagie.text.pdf.PRStream) o);
        if (o instanceof com.lowagie.text.pdf.PdfDictionary) return new PdfDictionary((com.lowagie.text.pdf.PdfDictionary) o);
        if (o instanceof com.lowagie.text.pdf.PdfName) return new PdfName((com.lowagie.text.pdf.PdfName) o);
        return new PdfObject(o);
    }

    public boolean isIndirect() {
        return o.isIndirect();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PdfObject && o.equals(((PdfObject) other).o);
    }

    @Override
    public int hashCode() {
        return o.hashCode();
    }
}
