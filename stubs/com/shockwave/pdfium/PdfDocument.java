// Stand-in for pdfium-android PdfDocument: the PDFBox document and the descriptor it was read from.
package com.shockwave.pdfium;

import android.os.ParcelFileDescriptor;

public class PdfDocument {
    public final org.apache.pdfbox.pdmodel.PDDocument doc;
    final ParcelFileDescriptor fd;

    PdfDocument(org.apache.pdfbox.pdmodel.PDDocument doc, ParcelFileDescriptor fd) {
        this.doc = doc;
        this.fd = fd;
    }
}
