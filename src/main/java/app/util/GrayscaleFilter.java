/*
 * Turns each pixel gray by averaging red, green and blue with integer division, so (10 + 20 + 31)
 * / 3 = 20, and keeps alpha.
 */
package app.util;

import android.graphics.Color;

public final class GrayscaleFilter implements PixelProcessor.PixelFilter {
    public final int[] pixels;
    public final int width;

    public GrayscaleFilter(int[] pixels, int width) {
        this.pixels = pixels;
        this.width = width;
    }

    @Override
    public final void apply(int x, int y, int a, int r, int g, int b) {
        int gray = (r + g + b) / 3;
        pixels[(y * width) + x] = Color.argb(a, gray, gray, gray);
    }
}
