/*
 * Turns a three-plane YUV camera frame into ARGB pixels with integer fixed-point maths, then
 * writes them into the bitmap. Only the overlap of the image and bitmap sizes is converted. The
 * method is synchronized because the shared argb buffer is filled and then copied in one call.
 */
package com.ralrobex.scanlibrary.camera;

import android.graphics.Bitmap;
import android.media.Image;

import java.nio.ByteBuffer;

/** Converts a YUV_420_888 camera image (BT.601, any row and pixel strides) into an ARGB bitmap. */
public final class YuvToRgbConverter {
    /**
     * Reused across calls and reallocated only when w*h changes.
     */
    private int[] argb;

    public synchronized void convert(Image image, Bitmap output) {
        int w = Math.min(image.getWidth(), output.getWidth()), h = Math.min(image.getHeight(), output.getHeight());
        Image.Plane[] planes = image.getPlanes();
        ByteBuffer y = planes[0].getBuffer(), u = planes[1].getBuffer(), v = planes[2].getBuffer();
        int yRow = planes[0].getRowStride(), yPix = planes[0].getPixelStride();
        int uvRow = planes[1].getRowStride(), uvPix = planes[1].getPixelStride();
        if (argb == null || argb.length != w * h) argb = new int[w * h];
        for (int j = 0; j < h; j++) {
            for (int i = 0; i < w; i++) {
                int yy = (y.get(j * yRow + i * yPix) & 0xff) - 16;
                // Each chroma sample covers a 2x2 block of luma pixels. V is read with U's
                // strides, so both chroma planes are assumed to share a layout.
                int k = (j / 2) * uvRow + (i / 2) * uvPix;
                int uu = (u.get(k) & 0xff) - 128, vv = (v.get(k) & 0xff) - 128;
                // The coefficients are scaled by 256, and the +128 rounds before the >>8. For
                // Y=235 and U=V=128: yy=219 and c=298*219+128=65390, so every channel is
                // 65390>>8=255, which is white.
                int c = 298 * Math.max(0, yy) + 128;
                int r = clamp((c + 409 * vv) >> 8);
                int g = clamp((c - 100 * uu - 208 * vv) >> 8);
                int b = clamp((c + 516 * uu) >> 8);
                argb[j * w + i] = 0xff000000 | (r << 16) | (g << 8) | b;
            }
        }
        // The row stride is w. Bitmap pixels outside the w by h area are left unchanged.
        output.setPixels(argb, 0, w, 0, 0, w, h);
    }

    private static int clamp(int x) {
        return x < 0 ? 0 : Math.min(255, x);
    }
}
