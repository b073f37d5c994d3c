// Stand-in for iText 5 PdfDictionary: wraps OpenPDF's dictionary.
package com.itextpdf.text.pdf;

import java.util.LinkedHashSet;
import java.util.Set;

public class PdfDictionary extends PdfObject {
    final com.lowagie.text.pdf.PdfDictionary d;

    PdfDictionary(com.lowagie.text.pdf.PdfDictionary d) {
        super(d);
        this.d = d;
    }

    public PdfDictionary getAsDict(PdfName key) {
        com.lowagie.text.pdf.PdfDictionary r = d.getAsDict((com.lowagie.text.pdf.PdfName) key.o);
        return r == null ? null : (PdfDictionary) wrap(r);
    }

    public Set<PdfName> getKeys() {
        Set<PdfName> keys = new LinkedHashSet<>();
        for (com.lowagie.text.pdf.PdfName k : d.getKeys()) keys.add(new PdfName(k));
        return keys;
    }

    /**
     * A null value throws here; iText 5 removes the key instead.
     */
    public void put(PdfName key, PdfObject value) {
        d.put((com.lowagie.text.pdf.PdfName) key.o, value.o);
    }

    public void remove(PdfName key) {
        d.remove((com.lowagie.text.pdf.PdfName) key.o);
    }

    public PdfObject get(PdfName key) {
        return wrap(d.get((com.lowagie.text.pdf.PdfName) key.o));
    }
}
