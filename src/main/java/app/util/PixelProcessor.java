/*
 * Holds only the PixelFilter callback, which ImageProcessor.forEachPixel calls once per pixel, row
 * by row. The private constructor blocks instances.
 */
package app.util;

/** Per-pixel work over a bitmap (see ImageProcessor.forEachPixel). */
public final class PixelProcessor {
    private PixelProcessor() {
    }

    public interface PixelFilter {
        /** Called for each pixel with its position and ARGB channels (0..255). */
        void apply(int x, int y, int a, int r, int g, int b);
    }
}
