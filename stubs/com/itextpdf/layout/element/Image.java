// Stand-in for iText 7 Image: OpenPDF's image; sizes in points (one pixel = one point), position from the
// page's bottom left.
package com.itextpdf.layout.element;

import com.itextpdf.io.image.ImageData;

public class Image {
    public final com.lowagie.text.Image image;

    public Image(ImageData data) {
        image = data.image;
    }

    public float getImageWidth() {
        return image.getWidth();
    }

    public float getImageHeight() {
        return image.getHeight();
    }

    public Image scale(float sx, float sy) {
        image.scaleAbsolute(image.getWidth() * sx, image.getHeight() * sy);
        return this;
    }

    public float getImageScaledWidth() {
        return image.getScaledWidth();
    }

    public float getImageScaledHeight() {
        return image.getScaledHeight();
    }

    public Image setFixedPosition(float left, float bottom) {
        image.setAbsolutePosition(left, bottom);
        return this;
    }
}
