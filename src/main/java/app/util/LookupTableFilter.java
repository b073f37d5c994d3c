/*
 * Maps each color channel through the same table and keeps alpha. The table needs an entry for
 * every channel value passed in, which is 256 entries for values 0 to 255.
 */
package app.util;

import android.graphics.Color;

public final class LookupTableFilter implements PixelProcessor.PixelFilter {
    public final int[] pixels;
    public final int width;
    public final int[] table;

    public LookupTableFilter(int[] pixels, int width, int[] table) {
        this.pixels = pixels;
        this.width = width;
        this.table = table;
    }

    @Override
    public final void apply(int x, int y, int a, int r, int g, int b) {
        pixels[(y * width) + x] = Color.argb(a, table[r], table[g], table[b]);
    }
}
