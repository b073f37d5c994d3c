package com.ralrobex.scanlibrary.camera;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nicai.caixunhelper.R;

import java.io.File;
import java.util.Arrays;

import app.popup.AppBaseActivity;

/** Album of the photos taken with the camera tools (pictures folder), newest first. */
public class NewAlbumActivity extends AppBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.camera_album_activity);
        findViewById(R.id.back_button).setOnClickListener(v -> finish());
        File[] photos = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                .listFiles((dir, name) -> name.toLowerCase().endsWith(".jpg"));
        LinearLayout list = findViewById(R.id.album_list);
        if (photos == null || photos.length == 0) return;
        findViewById(R.id.album_empty).setVisibility(View.GONE);
        Arrays.sort(photos, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 4;
        for (File photo : photos) {
            ImageView image = new ImageView(this);
            image.setAdjustViewBounds(true);
            image.setPadding(0, 8, 0, 8);
            image.setImageBitmap(BitmapFactory.decodeFile(photo.getAbsolutePath(), options));
            list.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }
}
