/*
 * Provides helpers for the picture blend that work on ARGB bitmaps. forEachPixel reads every pixel
 * once into an int array and passes each pixel's position and channels to a PixelFilter.
 * toGrayscale and adjustBrightness give their filter an output array of the same size, then write
 * it back with setPixels, so their bitmap must be mutable.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import callback.ProgressReporter;

/** Bitmap steps of the picture blend; the in-place ones need a mutable bitmap. */
public final class ImageProcessor {
    private ImageProcessor() {
    }

    public static Bitmap resize(Bitmap bitmap, int width, int height) {
        // The scaled bitmap is copied as mutable ARGB_8888, so the result can go straight into the
        // in-place steps.
        return Bitmap.createScaledBitmap(bitmap, width, height, true).copy(Bitmap.Config.ARGB_8888, true);
    }

    public static boolean isValid(Bitmap bitmap) {
        return bitmap != null && !bitmap.isRecycled() && bitmap.getWidth() > 0 && bitmap.getHeight() > 0;
    }

    public static void reportProgress(ProgressReporter reporter, float progress) {
        if (reporter != null) {
            reporter.report(progress);
        }
    }

    /** Calls the filter for every pixel, row by row. */
    public static void forEachPixel(Bitmap bitmap, PixelProcessor.PixelFilter filter) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] src = new int[w * h];
        // Offset 0 and stride w place the rows back to back, so pixel (x, y) sits at index y*w+x.
        bitmap.getPixels(src, 0, w, 0, 0, w, h);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = src[y * w + x];
                filter.apply(x, y, Color.alpha(c), Color.red(c), Color.green(c), Color.blue(c));
            }
        }
    }

    /** Grey (channel mean) in place. */
    public static void toGrayscale(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] out = new int[w * h];
        // The filter gets the output array and the row width, so it can store each result at the
        // pixel's index before setPixels copies the array back.
        forEachPixel(bitmap, new GrayscaleFilter(out, w));
        bitmap.setPixels(out, 0, w, 0, 0, w, h);
    }

    /** In place: brighten maps 0..255 to 128..255, darken to 0..127. */
    public static void adjustBrightness(Bitmap bitmap, boolean brighten) {
        int[] table = new int[256];
        for (int i = 0; i < 256; i++) {
            // Integer halving: brighten sends 0 to 128 and 255 to 255, and darken sends 255 to 127
            // and 100 to 50.
            table[i] = brighten ? 128 + i / 2 : i / 2;
        }
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] out = new int[w * h];
        forEachPixel(bitmap, new LookupTableFilter(out, w, table));
        bitmap.setPixels(out, 0, w, 0, 0, w, h);
    }
}
