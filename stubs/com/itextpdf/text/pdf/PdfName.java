// Stand-in for iText 5 PdfName: wraps OpenPDF's name; the constants used here.
package com.itextpdf.text.pdf;

public class PdfName extends PdfObject {
    public static final PdfName RESOURCES = new PdfName(com.lowagie.text.pdf.PdfName.RESOURCES);
    public static final PdfName XOBJECT = new PdfName(com.lowagie.text.pdf.PdfName.XOBJECT);
    public static final PdfName IMAGE = new PdfName(com.lowagie.text.pdf.PdfName.IMAGE);
    public static final PdfName SUBTYPE = new PdfName(com.lowagie.text.pdf.PdfName.SUBTYPE);
    public static final PdfName FILTER = new PdfName(com.lowagie.text.pdf.PdfName.FILTER);
    public static final PdfName DCTDECODE = new PdfName(com.lowagie.text.pdf.PdfName.DCTDECODE);
    public static final PdfName WIDTH = new PdfName(com.lowagie.text.pdf.PdfName.WIDTH);
    public static final PdfName HEIGHT = new PdfName(com.lowagie.text.pdf.PdfName.HEIGHT);
    public static final PdfName BITSPERCOMPONENT = new PdfName(com.lowagie.text.pdf.PdfName.BITSPERCOMPONENT);
    public static final PdfName COLORSPACE = new PdfName(com.lowagie.text.pdf.PdfName.COLORSPACE);
    public static final PdfName DEVICERGB = new PdfName(com.lowagie.text.pdf.PdfName.DEVICERGB);
    public static final PdfName DECODEPARMS = new PdfName(com.lowagie.text.pdf.PdfName.DECODEPARMS);

    /**
     * Package-private, so only these constants exist; iText 5 also makes names from strings
     * publicly.
     */
    PdfName(com.lowagie.text.pdf.PdfName name) {
        super(name);
    }
}
