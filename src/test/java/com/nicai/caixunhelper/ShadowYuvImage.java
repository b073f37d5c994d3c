/*
 * Converts an NV21 frame to ARGB pixels with integer arithmetic and JPEG-encodes them at the
 * requested quality, returning the result of Bitmap.compress. Any other format returns false and
 * writes nothing.
 */
package com.nicai.caixunhelper;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.YuvImage;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.OutputStream;

/**
 * Host stand-in: Robolectric has no native for YuvImage.compressToJpeg (it wrote nothing); this one
 * turns the NV21 camera frame into pixels and JPEG-encodes them through Bitmap. Registered in
 * robolectric.properties.
 */
@Implements(YuvImage.class)
public class ShadowYuvImage {
    @Implementation
    protected static boolean nativeCompressToJpeg(byte[] yuv, int format, int width, int height, int[] offsets,
            int[] strides, int quality, OutputStream stream, byte[] tempStorage) {
        if (format != ImageFormat.NV21) return false;
        int[] argb = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // The coefficients are scaled by 1024, which clamp's shift undoes. A luma of 235
                // gives c = 1192 × 219 = 261048.
                int c = 1192 * Math.max(0, (yuv[offsets[0] + y * strides[0] + x] & 255) - 16);
                // Each V,U byte pair covers a 2×2 block at row y / 2 and even column x & ~1, so x
                // = 5 reads column 4.
                int uv = offsets[1] + (y / 2) * strides[1] + (x & ~1);
                int v = (yuv[uv] & 255) - 128, u = (yuv[uv + 1] & 255) - 128;
                argb[y * width + x] = 0xFF000000 | clamp(c + 1634 * v) << 16 | clamp(c - 833 * v - 400 * u) << 8 | clamp(c + 2066 * u);
            }
        }
        return Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, quality, stream);
    }

    private static int clamp(int v) {
        // 262143 keeps values within 18 bits, so the shift yields 0..255; for example, 261048
        // becomes 254.
        return Math.max(0, Math.min(262143, v)) >> 10;
    }
}
