/*
 * Lists the .jpg files in the public pictures directory and sorts them newest first. Glide shows
 * them one at a time. Tapping the image steps to the next one and wraps round. With no photos,
 * onCreate returns early: the empty notice stays and the delete button gets neither visibility nor
 * a listener.
 */
package com.ralrobex.scanlibrary.camera;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.nicai.caixunhelper.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.click.ToolClickListener;
import app.popup.AppBaseActivity;

/** Album of the photos taken with the camera tools (pictures folder), newest first, one at a time. */
public class NewAlbumActivity extends AppBaseActivity {
    public List<String> photoPaths = new ArrayList<>();
    public int currentIndex;
    public ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.camera_album_activity);
        findViewById(R.id.back_button).setOnClickListener(v -> finish());
        imageView = findViewById(R.id.album_image);
        File[] photos = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                .listFiles((dir, name) -> name.toLowerCase().endsWith(".jpg"));
        if (photos == null || photos.length == 0) return;
        // Comparing b before a sorts by descending lastModified, so index 0 is the newest photo.
        Arrays.sort(photos, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        for (File photo : photos) photoPaths.add(photo.getAbsolutePath());
        // The empty notice is hidden only once at least one photo was found.
        findViewById(R.id.album_empty).setVisibility(View.GONE);
        View delete = findViewById(R.id.album_delete);
        delete.setVisibility(View.VISIBLE);
        delete.setOnClickListener(new ToolClickListener(this, 10));
        imageView.setOnClickListener(v -> {
            // With three photos the index runs 0, 1, 2, 0. The list is non-empty here, so the
            // modulo never divides by zero.
            currentIndex = (currentIndex + 1) % photoPaths.size();
            Glide.with(this).load(photoPaths.get(currentIndex)).into(imageView);
        });
        Glide.with(this).load(photoPaths.get(currentIndex)).into(imageView);
    }
}
