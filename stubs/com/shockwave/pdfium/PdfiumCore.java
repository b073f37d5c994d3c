// Stand-in for pdfium-android PdfiumCore over PDFBox: page width / height are in pixels at the screen density.
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.ImageType;
import org.apache.pdfbox.rendering.PDFRenderer;

import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;

public class PdfiumCore {
    static {
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
    }

    private final int dpi;

    public PdfiumCore(Context context) {
        dpi = context.getResources().getDisplayMetrics().densityDpi;
    }

    public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        try (FileInputStream in = new FileInputStream(fd.getFileDescriptor())) {
            byte[] bytes = in.readAllBytes();
            return new PdfDocument(password == null ? Loader.loadPDF(bytes) : Loader.loadPDF(bytes, password), fd);
        }
    }

    public int getPageCount(PdfDocument d) {
        return d.doc.getNumberOfPages();
    }

    public long openPage(PdfDocument d, int page) {
        return page;
    }

    private PDRectangle box(PdfDocument d, int page) {
        return d.doc.getPage(page).getCropBox();
    }

    public int getPageWidth(PdfDocument d, int page) {
        return Math.round(box(d, page).getWidth() * dpi / 72f);
    }

    public int getPageHeight(PdfDocument d, int page) {
        return Math.round(box(d, page).getHeight() * dpi / 72f);
    }

    public void renderPageBitmap(PdfDocument d, Bitmap bitmap, int page, int x, int y, int w, int h) throws IOException {
        // Scale follows w alone and the result is clipped to the w by h box, so the page keeps its
        // aspect where pdfium stretches it to w by h; e.g. 612 points wide at w 1224 gives scale
        // 2.
        float scale = w / box(d, page).getWidth();
        BufferedImage img = new PDFRenderer(d.doc).renderImage(page, scale, ImageType.ARGB);
        int cw = Math.min(Math.min(w, img.getWidth()), bitmap.getWidth() - x);
        int ch = Math.min(Math.min(h, img.getHeight()), bitmap.getHeight() - y);
        if (cw <= 0 || ch <= 0) return;
        int[] px = img.getRGB(0, 0, cw, ch, null, 0, cw);
        bitmap.setPixels(px, 0, cw, x, y, cw, ch);
    }

    public void closeDocument(PdfDocument d) {
        try {
            d.doc.close();
            if (d.fd != null) d.fd.close();
        } catch (IOException ignored) {
        }
    }
}
