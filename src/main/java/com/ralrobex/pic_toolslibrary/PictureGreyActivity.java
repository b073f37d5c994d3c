/*
 * Shows a greyscale copy of a photo picked through the BasePhotoActivity flow. onImagePicked keeps
 * the original and draws it through a zero-saturation colour matrix into a new ARGB_8888 bitmap,
 * then displays that copy. The title bar, pick and save buttons each hand this activity to a
 * listener class with kind 4. AdCallback opens the picker once an ad closes.
 */
package com.ralrobex.pic_toolslibrary;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.widget.ImageView;

import com.nicai.caixunhelper.R;

import app.click.ScreenActionClickListener;
import app.click.DispatchingClickListener;
import app.click.ToolActionClickListener;
import app.util.AdManager;

// Black-and-white photo: selectedBitmap is the picked photo, bitmap its grey copy that
// app.camera.ActionRunnable kind 6 saves.
public class PictureGreyActivity extends BasePhotoActivity {
    public Bitmap selectedBitmap;
    public Bitmap bitmap;
    private ImageView imageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_grey);
        imageView = findViewById(R.id.grey_image);
        titleBar(this, R.string.clickb_grey).setOnClickListener(new DispatchingClickListener(this, 4));
        findViewById(R.id.grey_pick).setOnClickListener(new ToolActionClickListener(this, 4));
        findViewById(R.id.grey_save).setOnClickListener(new ScreenActionClickListener(this, 4));
    }

    @Override
    protected void onImagePicked(Bitmap picked) {
        selectedBitmap = picked;
        // A new bitmap of the same size is the draw target, so the picked bitmap stays untouched
        // as selectedBitmap.
        bitmap = Bitmap.createBitmap(picked.getWidth(), picked.getHeight(), Bitmap.Config.ARGB_8888);
        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0 turns each pixel into its luminance-weighted grey, and alpha passes through
        // unchanged.
        matrix.setSaturation(0);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        // Because both bitmaps have the same size and the draw starts at 0,0, the grey copy covers
        // the target pixel for pixel.
        new Canvas(bitmap).drawBitmap(picked, 0, 0, paint);
        imageView.setImageBitmap(bitmap);
    }

    public static final class AdCallback implements AdManager.Callback {
        private final PictureGreyActivity activity;

        public AdCallback(PictureGreyActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAdClosed() {
            // This runs only after the ad closes, and the picked photo then arrives in
            // onImagePicked.
            activity.pickImage();
        }
    }
}
