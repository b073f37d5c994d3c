/*
 * Pixelates a picked photo on a worker thread. PixelateThread replaces each square block of the
 * source with its average colour, writes a PNG to the file it was given, and posts itself to
 * resultHandler. resultHandler shows the result on the main thread and reports the save.
 * onImagePicked sets both selectedBitmap and sourceImage. The run button goes to
 * ScreenActionClickListener kind 6, and createOutputFile supplies the target file under a fixed
 * sub-path.
 */
package com.ralrobex.pic_toolslibrary;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.nicai.caixunhelper.R;

import java.io.File;

import app.click.ScreenActionClickListener;
import app.click.DispatchingClickListener;
import app.click.ToolActionClickListener;
import app.util.AdManager;

// Pixelates a photo: the seek bar sets the block size; the result is saved as PNG.
public class PicturePixelActivity extends BasePhotoActivity {
    public Bitmap selectedBitmap;
    public Bitmap sourceImage;
    public Binding binding;

    // Receives a finished PixelateThread on the main thread.
    public final Handler resultHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // result stays null when processing threw before it was set, and then only the save
            // outcome is reported, with a null file.
            PixelateThread thread = (PixelateThread) msg.obj;
            if (thread.result != null) binding.imageView.setImageBitmap(thread.result);
            showSaved(thread.saved ? thread.file : null);
        }
    };

    public static final class Binding {
        public final ImageView imageView;
        public final SeekBar seekBar;

        /**
         * The views are looked up in the activity, so a Binding must be built after
         * setContentView.
         */
        Binding(PicturePixelActivity activity) {
            imageView = activity.findViewById(R.id.pixel_image);
            seekBar = activity.findViewById(R.id.pixel_seek);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_pixel);
        binding = new Binding(this);
        titleBar(this, R.string.clickb_pixel).setOnClickListener(new DispatchingClickListener(this, 7));
        findViewById(R.id.pixel_pick).setOnClickListener(new ToolActionClickListener(this, 7));
        findViewById(R.id.pixel_run).setOnClickListener(new ScreenActionClickListener(this, 6));
    }

    @Override
    protected void onImagePicked(Bitmap bitmap) {
        selectedBitmap = bitmap;
        sourceImage = bitmap;
        binding.imageView.setImageBitmap(bitmap);
    }

    public File createOutputFile() {
        // The sub-path goes to the base class's outputFile, which builds the actual File.
        return outputFile("工具箱/图片像素化");
    }

    public static final class AdCallback implements AdManager.Callback {
        private final PicturePixelActivity activity;

        public AdCallback(PicturePixelActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAdClosed() {
            activity.pickImage();
        }
    }

    // Averages each block of the source; the block side grows with progress and image size.
    public class PixelateThread extends Thread {
        final Handler handler;
        final Bitmap source;
        final File file;
        final int progress;
        /**
         * result and saved are written on the worker thread and read by resultHandler only after
         * run posts its message.
         */
        Bitmap result;
        boolean saved;

        public PixelateThread(Handler handler, Bitmap source, File file, int progress) {
            this.handler = handler;
            this.source = source;
            this.file = file;
            this.progress = progress;
        }

        @Override
        public void run() {
            try {
                int w = source.getWidth(), h = source.getHeight();
                // The block side is progress per mille of the longer side, and at least 2 px. For
                // example, progress 20 on a 1500×1000 photo gives 20*1500/1000 = 30 px blocks,
                // while progress 0 still gives 2.
                int block = Math.max(2, progress * Math.max(w, h) / 1000);
                int[] px = new int[w * h];
                source.getPixels(px, 0, w, 0, 0, w, h);
                // Blocks tile from the top-left, and ex and ey clip the last row and column of
                // blocks to the image.
                for (int by = 0; by < h; by += block) {
                    for (int bx = 0; bx < w; bx += block) {
                        int ex = Math.min(bx + block, w), ey = Math.min(by + block, h);
                        // The sums are long so that large blocks cannot overflow them, and >>>
                        // takes the alpha byte without sign extension.
                        long a = 0, r = 0, g = 0, b = 0;
                        for (int y = by; y < ey; y++)
                            for (int x = bx; x < ex; x++) {
                                int c = px[y * w + x];
                                a += c >>> 24; r += (c >> 16) & 255; g += (c >> 8) & 255; b += c & 255;
                            }
                        // n counts only the clipped area, so edge blocks average only their real
                        // pixels. For example, a 30 px block over the last 10 columns has n =
                        // 10*30 = 300.
                        int n = (ex - bx) * (ey - by);
                        // Each channel mean is below 256, so the shifts rebuild one ARGB int with
                        // no overlapping bits.
                        int c = (int) (a / n) << 24 | (int) (r / n) << 16 | (int) (g / n) << 8 | (int) (b / n);
                        for (int y = by; y < ey; y++)
                            for (int x = bx; x < ex; x++) px[y * w + x] = c;
                    }
                }
                result = Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888);
                // The boolean from writePng decides whether resultHandler gets the file or null.
                saved = writePng(result, file);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // obj carries the whole thread, so the handler reads result, saved and file from it.
            handler.obtainMessage(1, this).sendToTarget();
        }
    }
}
