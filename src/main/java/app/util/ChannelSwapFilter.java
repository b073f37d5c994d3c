/*
 * Writes each pixel with its red value also used as alpha, so opacity follows redness, while red,
 * green and blue pass through unchanged.
 */
package app.util;

import android.graphics.Color;

public final class ChannelSwapFilter implements PixelProcessor.PixelFilter {
    public final int[] pixels;
    public final int width;

    public ChannelSwapFilter(int[] pixels, int width) {
        this.pixels = pixels;
        this.width = width;
    }

    @Override
    public final void apply(int x, int y, int a, int r, int g, int b) {
        pixels[(y * width) + x] = Color.argb(r, r, g, b);
    }
}
