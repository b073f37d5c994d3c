/*
 * Writes the given red, green and blue into the pixels array but takes alpha from the bitmap's
 * pixel at the same point, so the source image's transparency survives the color change.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.Color;

public final class AlphaPreservingFilter implements PixelProcessor.PixelFilter {
    public final Bitmap bitmap;
    public final int[] pixels;
    public final int width;

    public AlphaPreservingFilter(Bitmap bitmap, int[] pixels, int width) {
        this.bitmap = bitmap;
        this.pixels = pixels;
        this.width = width;
    }

    @Override
    public final void apply(int x, int y, int a, int r, int g, int b) {
        int alpha = Color.alpha(bitmap.getPixel(x, y));
        pixels[(y * width) + x] = Color.argb(alpha, r, g, b);
    }
}
