/*
 * Loads the picture named by the intent's Uri into a CropImageView, sampled down toward the screen
 * width on both sides. If the picture can't be loaded, it shows a toast and closes at once. The
 * back and done buttons are handled by listener classes that receive this activity and use
 * cropView.
 */
package com.blendphotoeditor.blendphotoeditor.blendermixer.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Toast;

import com.theartofdev.edmodo.cropper.CropImageView;

import app.listeners.CropImageBackListener;
import app.listeners.CropImageDoneListener;
import app.popup.AppBaseActivity;
import app.util.StorageUtils;
import com.nicai.caixunhelper.R;

/** Crops the picture given as the intent's data; done returns it to page 1. */
public class CropImagePageActivity extends AppBaseActivity {
    public CropImageView cropView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blend_activity_crop);
        cropView = findViewById(R.id.cropView);
        findViewById(R.id.back).setOnClickListener(new CropImageBackListener(this));
        findViewById(R.id.done).setOnClickListener(new CropImageDoneListener(this));
        // The screen width serves as both requested sides, so the decode keeps each side at least
        // this size where the file allows.
        int size = getResources().getDisplayMetrics().widthPixels;
        Bitmap b = StorageUtils.decodeSampledBitmap(StorageUtils.getPathFromUri(this, getIntent().getData()), size, size);
        // null covers both a Uri that gives no path and a file that can't be decoded.
        if (b == null) {
            Toast.makeText(this, "图片加载失败", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        cropView.setImageBitmap(b);
    }
}
