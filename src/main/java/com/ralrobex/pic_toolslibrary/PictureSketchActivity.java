/*
 * Builds a pencil sketch of a picked photo. onImagePicked shows a loading dialog and runs sketch
 * on a new thread. Back on the UI thread, the result becomes bitmap, is displayed, and the dialog
 * is dismissed. sketch reuses ToolsPictureBlurActivity.boxBlur, so a change to that in-place blur
 * also changes this output.
 */
package com.ralrobex.pic_toolslibrary;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import com.nicai.caixunhelper.R;

import app.click.ActivityClickListener;
import app.click.DispatchingClickListener;
import app.click.ToolClickListener;
import app.util.AdManager;
import app.util.DialogUtils;

// Turns a photo into a pencil sketch; saving is androidx.activity.DeferredTask kind 9.
public class PictureSketchActivity extends BasePhotoActivity {
    public Bitmap bitmap;
    public Binding binding;

    public static final class Binding {
        public final ImageView resultImage;

        Binding(PictureSketchActivity activity) {
            resultImage = activity.findViewById(R.id.sketch_image);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_sketch);
        binding = new Binding(this);
        titleBar(this, R.string.clickb_sketch).setOnClickListener(new ActivityClickListener(this, 5));
        findViewById(R.id.sketch_pick).setOnClickListener(new ToolClickListener(this, 4));
        findViewById(R.id.sketch_save).setOnClickListener(new DispatchingClickListener(this, 8));
    }

    @Override
    protected void onImagePicked(Bitmap picked) {
        DialogUtils.showLoading(this);
        // The per-pixel work runs off the main thread, and only the field write, the view update
        // and the dismiss go through runOnUiThread.
        new Thread(() -> {
            Bitmap sketch = sketch(picked);
            runOnUiThread(() -> {
                bitmap = sketch;
                binding.resultImage.setImageBitmap(sketch);
                DialogUtils.loadingDialog.dismiss();
            });
        }).start();
    }

    // Colour dodge of the grey image with its blurred negative.
    public static Bitmap sketch(Bitmap source) {
        int w = source.getWidth(), h = source.getHeight();
        int[] px = new int[w * h];
        source.getPixels(px, 0, w, 0, 0, w, h);
        int[] grey = new int[px.length], blend = new int[px.length];
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            // Integer luma uses weights 299, 587 and 114 out of 1000. For example, pure red gives
            // 299*255/1000 = 76.
            grey[i] = (299 * ((c >> 16) & 255) + 587 * ((c >> 8) & 255) + 114 * (c & 255)) / 1000;
            // This is the negative, which is blurred next and later used as the divisor 255 minus
            // it in the dodge.
            blend[i] = 255 - grey[i];
        }
        // The blur radius is the longer side divided by 150, at least 2. For example, a 1200 px
        // side gives 8.
        int r = Math.max(2, Math.max(w, h) / 150);
        // Two box passes on the negative give a smoother falloff than one.
        ToolsPictureBlurActivity.boxBlur(blend, w, h, r);
        ToolsPictureBlurActivity.boxBlur(blend, w, h, r);
        for (int i = 0; i < px.length; i++) {
            // The dodge is grey*255/(255-blend), capped at 255. For example, grey 200 with blend
            // 60 gives 200*255/195 = 261, which becomes 255. The blend >= 255 test keeps the
            // divisor from reaching zero.
            int v = blend[i] >= 255 ? 255 : Math.min(255, grey[i] * 255 / (255 - blend[i]));
            // The output is opaque grey, and the source alpha is dropped.
            px[i] = 0xFF000000 | v << 16 | v << 8 | v;
        }
        return Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888);
    }

    public static final class Callback implements AdManager.Callback {
        private final PictureSketchActivity activity;

        public Callback(PictureSketchActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAdClosed() {
            activity.pickImage();
        }
    }
}
