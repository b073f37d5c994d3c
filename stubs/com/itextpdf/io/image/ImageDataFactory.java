// Stand-in for iText 7 ImageDataFactory: create() reads PNG/JPEG/... bytes with OpenPDF.
package com.itextpdf.io.image;

import java.io.IOException;

public final class ImageDataFactory {
    public static ImageData create(byte[] bytes) throws IOException {
        return new ImageData(com.lowagie.text.Image.getInstance(bytes));
    }
}
