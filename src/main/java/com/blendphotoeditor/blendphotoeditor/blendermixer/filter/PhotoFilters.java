/*
 * Builds one ColorMatrix per look number and renders the source through it onto a new bitmap of
 * the same size, so the source is never changed. Looks that combine two steps use postConcat,
 * which applies its argument after what the matrix already holds. The applyFilterN methods only
 * forward to apply with a fixed number and ignore their Context.
 */
package com.blendphotoeditor.blendphotoeditor.blendermixer.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/** The 16 colour looks of the blend editor; each returns a new bitmap. */
public class PhotoFilters {

    /** Look n (1 to 16) drawn through its colour matrix into a new bitmap. */
    public Bitmap apply(Bitmap src, int n) {
        ColorMatrix m = new ColorMatrix();
        // Numbers outside 1 to 15, including 0 and 16, fall through to the default faded look.
        switch (n) {
            case 1: // black and white
                m.setSaturation(0);
                break;
            case 2: // sepia
                m.setSaturation(0);
                // After saturation 0, every channel holds the same grey g, and the scale then
                // gives (g, 0.89 g, 0.68 g). For example, a grey of 200 becomes (200, 178, 136).
                m.postConcat(scale(1f, 0.89f, 0.68f));
                break;
            case 3: // negative
                // Each colour channel becomes 255 minus itself, so a red of 30 turns into 225,
                // while alpha passes through unchanged.
                m.set(new float[]{-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0});
                break;
            case 4: // vintage
                m.setSaturation(0.5f);
                m.postConcat(scale(1.1f, 1f, 0.8f));
                break;
            case 5: // cool
                m.set(scale(0.85f, 1f, 1.25f));
                break;
            case 6: // warm
                m.set(scale(1.25f, 1.05f, 0.85f));
                break;
            case 7: // high contrast
                m.set(contrast(1.6f));
                break;
            case 8: // bright
                // Adds 50 to red, green and blue. Results past 255 are clamped, so 230 and 250
                // both end at 255.
                m.set(offset(50));
                break;
            case 9: // dark
                m.set(scale(0.6f, 0.6f, 0.6f));
                break;
            case 10: // polaroid
                m.set(new float[]{1.438f, -0.062f, -0.062f, 0, -8, -0.122f, 1.378f, -0.122f, 0, 13, -0.016f, -0.016f, 1.483f, 0, -5, 0, 0, 0, 1, 0});
                break;
            case 11: // vivid
                m.setSaturation(2f);
                break;
            case 12: // rose
                m.set(scale(1.3f, 0.9f, 1f));
                break;
            case 13: // forest
                m.set(scale(0.9f, 1.3f, 0.9f));
                break;
            case 14: // noir
                m.setSaturation(0);
                m.postConcat(contrast(1.8f));
                break;
            case 15: // purple
                m.set(scale(1.15f, 0.85f, 1.3f));
                break;
            default: // faded
                m.set(contrast(0.7f));
                // Contrast 0.7 pulls the channels towards 128: with t = 38.4, 0 maps to 38.4 and
                // 255 to 216.9. The offset then lifts both by 30, to 68.4 and 246.9.
                m.postConcat(offset(30));
                break;
        }
        // A fresh ARGB_8888 bitmap is made for each call, so every call allocates width x height x
        // 4 bytes.
        Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(m));
        new Canvas(out).drawBitmap(src, 0, 0, paint);
        return out;
    }

    private static ColorMatrix scale(float r, float g, float b) {
        ColorMatrix m = new ColorMatrix();
        // Scales each channel on its own and keeps alpha at 1, so transparency passes through
        // unchanged.
        m.setScale(r, g, b, 1);
        return m;
    }

    private static ColorMatrix contrast(float c) {
        // The offset keeps mid grey fixed. For c = 1.6, t = -76.8 and 128 x 1.6 - 76.8 = 128,
        // while 200 becomes 243.2.
        float t = 128 * (1 - c);
        return new ColorMatrix(new float[]{c, 0, 0, 0, t, 0, c, 0, 0, t, 0, 0, c, 0, t, 0, 0, 0, 1, 0});
    }

    private static ColorMatrix offset(float v) {
        return new ColorMatrix(new float[]{1, 0, 0, 0, v, 0, 1, 0, 0, v, 0, 0, 1, 0, v, 0, 0, 0, 1, 0});
    }

    public Bitmap applyFilter1(Context c, Bitmap b) { return apply(b, 1); }
    public Bitmap applyFilter2(Context c, Bitmap b) { return apply(b, 2); }
    public Bitmap applyFilter3(Context c, Bitmap b) { return apply(b, 3); }
    public Bitmap applyFilter4(Context c, Bitmap b) { return apply(b, 4); }
    public Bitmap applyFilter5(Context c, Bitmap b) { return apply(b, 5); }
    public Bitmap applyFilter6(Context c, Bitmap b) { return apply(b, 6); }
    public Bitmap applyFilter7(Context c, Bitmap b) { return apply(b, 7); }
    public Bitmap applyFilter8(Context c, Bitmap b) { return apply(b, 8); }
    public Bitmap applyFilter9(Context c, Bitmap b) { return apply(b, 9); }
    public Bitmap applyFilter10(Context c, Bitmap b) { return apply(b, 10); }
    public Bitmap applyFilter11(Context c, Bitmap b) { return apply(b, 11); }
    public Bitmap applyFilter12(Context c, Bitmap b) { return apply(b, 12); }
    public Bitmap applyFilter13(Context c, Bitmap b) { return apply(b, 13); }
    public Bitmap applyFilter14(Context c, Bitmap b) { return apply(b, 14); }
    public Bitmap applyFilter15(Context c, Bitmap b) { return apply(b, 15); }
    public Bitmap applyFilter16(Context c, Bitmap b) { return apply(b, 16); }
}
