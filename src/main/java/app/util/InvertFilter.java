/*
 * Writes the negative of each pixel by setting every color channel to 255 minus itself, so 30
 * becomes 225, while alpha is kept.
 */
package app.util;

import android.graphics.Color;

public final class InvertFilter implements PixelProcessor.PixelFilter {
    public final int[] pixels;
    public final int width;

    public InvertFilter(int[] pixels, int width) {
        this.pixels = pixels;
        this.width = width;
    }

    @Override
    public final void apply(int x, int y, int a, int r, int g, int b) {
        pixels[(y * width) + x] = Color.argb(a, 255 - r, 255 - g, 255 - b);
    }
}
