// Stand-in for iText 7 layout Document: an OpenPDF A4 document written to the PdfDocument's file. A page
// break starts a new page (none while the page is still empty); images sit at their fixed position.
package com.itextpdf.layout;

import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.layout.element.AreaBreak;
import com.itextpdf.layout.element.Image;

public class Document {
    /**
     * Always A4, while iText's Document takes its page size from the PdfDocument's default.
     */
    private final com.lowagie.text.Document doc = new com.lowagie.text.Document(com.lowagie.text.PageSize.A4);
    private final PdfDocument pdf;

    public Document(PdfDocument pdf) {
        this.pdf = pdf;
    }

    private com.lowagie.text.Document open() {
        if (!doc.isOpen()) {
            com.lowagie.text.pdf.PdfWriter.getInstance(doc, pdf.writer.out);
            doc.open();
        }
        return doc;
    }

    public void setMargins(float top, float right, float bottom, float left) {
        doc.setMargins(left, right, top, bottom);
    }

    public float getLeftMargin() {
        return doc.leftMargin();
    }

    public float getRightMargin() {
        return doc.rightMargin();
    }

    public float getTopMargin() {
        return doc.topMargin();
    }

    public float getBottomMargin() {
        return doc.bottomMargin();
    }

    public Document add(AreaBreak areaBreak) {
        open().newPage();
        return this;
    }

    public Document add(Image image) {
        open().add(image.image);
        return this;
    }

    public void close() {
        open().close();
    }
}
