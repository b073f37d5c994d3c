package app.util;

import android.graphics.Bitmap;
import android.graphics.Color;

public final class DivideChannelFilter implements PixelProcessor.PixelFilter {
    public final Bitmap bitmap;
    public final int[] pixels;
    public final int width;

    public DivideChannelFilter(Bitmap bitmap, int[] pixels, int width) {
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
        // Per channel this is 255 / (new / source), that is 255 * source / new, capped at 255. For
        // example, source 100 and new 200 give 127.5, truncated to 127; a new value below the
        // source gives 255, and so does a new value of zero while the source is not.
        int outRed = Math.min(255, (int) (255.0f / (((float) r) / ((float) red))));
        int outGreen = Math.min(255, (int) (255.0f / (((float) g) / ((float) green))));
        int outBlue = Math.min(255, (int) (255.0f / (((float) b) / ((float) blue))));
        // Output is always opaque, whatever the source alpha.
        pixels[(y * width) + x] = Color.argb(255, outRed, outGreen, outBlue);
    }
}
