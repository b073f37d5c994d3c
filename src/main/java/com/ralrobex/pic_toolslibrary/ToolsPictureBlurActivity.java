/*
 * Blurs a picked photo; onImagePicked stores and shows it. The static blur splits the pixels into
 * four 8-bit channel planes, runs boxBlur three times on each, and packs them back. boxBlur is a
 * separable sliding-window mean that PictureSketchActivity also calls, so both tools depend on it
 * blurring the array in place.
 */
package com.ralrobex.pic_toolslibrary;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import com.nicai.caixunhelper.R;

import app.click.ActivityClickListener;
import app.click.ScreenActionClickListener;
import app.click.ToolActionClickListener;

// Blurs a photo (androidx.appcompat.widget.BlurTask kind 4 does the work off the main thread).
public class ToolsPictureBlurActivity extends BasePhotoActivity {
    public Bitmap selectedImage;
    public ImageView imageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tools_picture_blur);
        imageView = findViewById(R.id.blur_image);
        titleBar(this, R.string.clickb_blur).setOnClickListener(new ToolActionClickListener(this, 9));
        findViewById(R.id.blur_pick).setOnClickListener(new ScreenActionClickListener(this, 7));
        findViewById(R.id.blur_run).setOnClickListener(new ActivityClickListener(this, 7));
    }

    @Override
    protected void onImagePicked(Bitmap bitmap) {
        selectedImage = bitmap;
        imageView.setImageBitmap(bitmap);
    }

    // Three box-blur passes (close to a Gaussian) with a radius of 1/60 of the longer side.
    public static Bitmap blur(Bitmap source) {
        int w = source.getWidth(), h = source.getHeight();
        // For example, a 1200×800 photo gives r = 20, a 41 px window, and small photos still get r
        // = 2.
        int r = Math.max(2, Math.max(w, h) / 60);
        int[] px = new int[w * h];
        source.getPixels(px, 0, w, 0, 0, w, h);
        int[][] ch = new int[4][w * h];
        for (int i = 0; i < px.length; i++)
            for (int c = 0; c < 4; c++) ch[c][i] = (px[i] >>> (c * 8)) & 255;
        for (int c = 0; c < 4; c++)
            for (int pass = 0; pass < 3; pass++) boxBlur(ch[c], w, h, r);
        for (int i = 0; i < px.length; i++) px[i] = ch[3][i] << 24 | ch[2][i] << 16 | ch[1][i] << 8 | ch[0][i];
        return Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888);
    }

    // In-place mean over a (2r+1) window, rows then columns; edges clamp.
    public static void boxBlur(int[] data, int w, int h, int r) {
        // Each row or column is copied into line first, so the running sum reads original values
        // while data is overwritten. One buffer sized for the longer side serves both passes.
        int[] line = new int[Math.max(w, h)];
        for (int pass = 0; pass < 2; pass++) {
            // Pass 0 walks rows, with step 1 and row starts w apart. Pass 1 walks columns, with
            // step w and column starts 1 apart.
            int len = pass == 0 ? w : h, count = pass == 0 ? h : w;
            int step = pass == 0 ? 1 : w, stride = pass == 0 ? w : 1;
            for (int k = 0; k < count; k++) {
                int base = k * stride;
                for (int i = 0; i < len; i++) line[i] = data[base + i * step];
                int sum = 0;
                // The first window counts the first value r+1 times to clamp the left edge. For
                // example, r = 2 over 10, 20, 30 sums 10+10+10+20+30 = 80.
                for (int i = -r; i <= r; i++) sum += line[Math.min(Math.max(i, 0), len - 1)];
                for (int i = 0; i < len; i++) {
                    // Integer division truncates, so 80/5 gives 16. The window then slides one
                    // place, adding the entering value and dropping the leaving one, both clamped
                    // to the ends.
                    data[base + i * step] = sum / (2 * r + 1);
                    sum += line[Math.min(i + r + 1, len - 1)] - line[Math.max(i - r, 0)];
                }
            }
        }
    }
}
