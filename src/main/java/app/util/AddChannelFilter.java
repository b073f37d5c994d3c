/*
 * Adds the given red, green and blue values to the matching channels of the same pixel in the
 * bitmap. It writes the result, fully opaque, into the row-major pixels array, and the incoming
 * alpha is ignored.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.Color;

public final class AddChannelFilter implements PixelProcessor.PixelFilter {
    public final Bitmap bitmap;
    public final int[] pixels;
    public final int width;

    public AddChannelFilter(Bitmap bitmap, int[] pixels, int width) {
        this.bitmap = bitmap;
        this.pixels = pixels;
        this.width = width;
    }

    @Override
    public final void apply(int x, int y, int a, int r, int g, int b) {
        int color = bitmap.getPixel(x, y);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int outRed = r + red;
        int outGreen = g + green;
        int outBlue = b + blue;
        // Each channel sum is capped at 255 rather than wrapped, so red 200 from the bitmap plus
        // 100 gives 300, which is stored as 255.
        if (outRed > 255) {
            outRed = 255;
        }
        if (outGreen > 255) {
            outGreen = 255;
        }
        if (outBlue > 255) {
            outBlue = 255;
        }
        // The index runs row by row, so width must equal the row length the pixels array was laid
        // out with.
        pixels[(y * width) + x] = Color.argb(255, outRed, outGreen, outBlue);
    }
}
