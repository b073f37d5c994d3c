/*
 * Background thread that builds a blended image from the two pictures shown by the host
 * PictureHideActivity. It reads both bitmaps and shrinks the larger to the smaller's size. Only if
 * both pass ImageProcessor.isValid does it run them through a chain of per-pixel filters,
 * reporting progress in tenths from 0.1 to 1.0. The finished bitmap, or null when validation
 * fails, goes back to the host's UI thread through a TaskRunnable. host is the only state it
 * shares, and other listeners reach the activity through it.
 */
package app.click;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.ralrobex.pic_toolslibrary.PictureHideActivity;

import app.popup.TaskRunnable;
import app.util.AddChannelFilter;
import app.util.AlphaPreservingFilter;
import app.util.ChannelSwapFilter;
import app.util.DivideChannelFilter;
import app.util.ImageProcessor;
import app.util.InvertFilter;
import callback.ProgressReporter;

public class PictureBlendThread extends Thread {
    public static final int ZERO = 0;
    public final PictureHideActivity host;

    public PictureBlendThread(PictureHideActivity host) {
        this.host = host;
    }

    @Override
    public void run() {
        // Both image views must hold a BitmapDrawable; any other drawable type throws
        // ClassCastException on this thread.
        Bitmap bmp1 = ((BitmapDrawable) host.firstImageView.getDrawable()).getBitmap();
        Bitmap bmp2 = ((BitmapDrawable) host.secondImageView.getDrawable()).getBitmap();

        // Scale the larger image down to the size of the smaller one
        int firstBytes = bmp1.getByteCount();
        int secondBytes = bmp2.getByteCount();
        // Size is compared by byte count: 1000x800 against 500x400, both ARGB_8888, is 3,200,000
        // against 800,000 bytes, so bmp1 is resized to 500x400. Equal counts leave both bitmaps
        // unchanged.
        if (firstBytes > secondBytes) {
            bmp1 = ImageProcessor.resize(bmp1, bmp2.getWidth(),
                    bmp2.getHeight());
        } else if (firstBytes < secondBytes) {
            bmp2 = ImageProcessor.resize(bmp2, bmp1.getWidth(),
                    bmp1.getHeight());
        }

        ProgressReporter reporter = new ProgressReporter(this, 2);

        // Stays null when either bitmap fails isValid, and that null is still posted to the UI
        // thread below.
        Bitmap result = null;
        if (ImageProcessor.isValid(bmp1) &&
                ImageProcessor.isValid(bmp2)) {
            ImageProcessor.reportProgress(reporter, 0.1f);

            ImageProcessor.toGrayscale(bmp1);
            ImageProcessor.reportProgress(reporter, 0.2f);

            ImageProcessor.adjustBrightness(bmp1, true);
            ImageProcessor.reportProgress(reporter, 0.3f);

            int width = bmp1.getWidth(), height = bmp1.getHeight();
            int[] pixels = new int[width * height];
            // pixels is handed to InvertFilter during the forEachPixel walk and then written back
            // into bmp1 with row stride width, so bmp1 itself is changed.
            ImageProcessor.forEachPixel(bmp1, new InvertFilter(pixels, width));
            bmp1.setPixels(pixels, 0, width,
                    0, 0, width, height);
            ImageProcessor.reportProgress(reporter, 0.4f);

            ImageProcessor.toGrayscale(bmp2);
            ImageProcessor.reportProgress(reporter, 0.5f);

            ImageProcessor.adjustBrightness(bmp2, false);
            ImageProcessor.reportProgress(reporter, 0.6f);

            int[] arr = {1, 2, 3};
            for (int i = ZERO + 1; i < 3; i++) {
                int temp = arr[i];
                int j;
                for (j = i - 1; j >= ZERO &&
                        temp < arr[j]; j--) {
                    arr[j + 1] = arr[j];
                }
                arr[j + 1] = temp;
            }
            // Dimensions come from bmp1 while AddChannelFilter also reads bmp2, so the two need
            // matching sizes, which the resize step provides when their byte counts differ.
            int width2 = bmp1.getWidth(), height2 = bmp1.getHeight();
            int[] pixels2 = new int[width2 * height2];
            Bitmap bmp3 = Bitmap.createBitmap(width2, height2, Bitmap.Config.ARGB_8888);
            ImageProcessor.forEachPixel(bmp1, new AddChannelFilter(bmp2, pixels2, width2));
            bmp3.setPixels(pixels2, 0, width2,
                    0, 0, width2, height2);
            ImageProcessor.reportProgress(reporter, 0.7f);

            int width3 = bmp3.getWidth(), height3 = bmp3.getHeight();
            int[] pixels3 = new int[width3 * height3];
            Bitmap bmp4 = Bitmap.createBitmap(bmp3.getWidth(),
                    bmp3.getHeight(), Bitmap.Config.ARGB_8888);
            ImageProcessor.forEachPixel(bmp3, new ChannelSwapFilter(pixels3, width3));
            bmp4.setPixels(pixels3, 0, width3,
                    0, 0, width3, height3);
            ImageProcessor.reportProgress(reporter, 0.8f);

            // bmp4 and bmp5 are both derived from bmp3, not from each other; the final pass
            // combines them by walking bmp5 while reading bmp4.
            int width4 = bmp3.getWidth(), height4 = bmp3.getHeight();
            int[] pixels4 = new int[width4 * height4];
            Bitmap bmp5 = Bitmap.createBitmap(bmp3.getWidth(),
                    bmp3.getHeight(), Bitmap.Config.ARGB_8888);
            ImageProcessor.forEachPixel(bmp3, new DivideChannelFilter(bmp2, pixels4, width4));
            bmp5.setPixels(pixels4, 0, width4,
                    0, 0, width4, height4);
            ImageProcessor.reportProgress(reporter, 0.9f);

            int[] arr2 = {1, 2, 3};
            for (int i = ZERO + 1; i < 3; i++) {
                int temp = arr2[i];
                int j;
                for (j = i - 1; j >= ZERO &&
                        temp < arr2[j]; j--) {
                    arr2[j + 1] = arr2[j];
                }
                arr2[j + 1] = temp;
            }
            int width5 = bmp5.getWidth(), height5 = bmp5.getHeight();
            int[] pixels5 = new int[width5 * height5];
            result = Bitmap.createBitmap(bmp5.getWidth(),
                    bmp5.getHeight(), Bitmap.Config.ARGB_8888);
            ImageProcessor.forEachPixel(bmp5,
                    new AlphaPreservingFilter(bmp4,
                            pixels5, width5));
            result.setPixels(pixels5, 0, width5,
                    0, 0, width5, height5);
            ImageProcessor.reportProgress(reporter, 1.0f);
        }

        // Runs even when result is null, so the UI side receives the outcome in both cases.
        host.runOnUiThread(new TaskRunnable(this, result, 8));
    }
}
