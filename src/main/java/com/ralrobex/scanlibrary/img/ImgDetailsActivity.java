/*
 * Shows one scanned image, taken from a serialized DirectoryInfo extra, by loading its path with
 * Glide. saveOrDelete either hands a decoded bitmap to ImageSaveTarget or deletes the file and
 * returns the position to the starting screen. Without the extra, no image is shown and both
 * actions do nothing.
 */
package com.ralrobex.scanlibrary.img;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.nicai.caixunhelper.R;

import java.io.File;

import app.click.ScreenActionClickListener;
import app.click.DispatchingClickListener;
import app.click.ToolActionClickListener;
import app.scan.DirectoryInfo;
import app.scan.ImageSaveTarget;
import app.scan.ScanBaseActivity;

/** One found image (extras "deatils_bean", "position"): save a gallery copy or delete it. */
public class ImgDetailsActivity extends ScanBaseActivity {
    public DirectoryInfo currentImage;
    public int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scan_activity_img_details);
        // The key must match the sender's spelling exactly, and the result is null when the extra
        // is absent.
        currentImage = (DirectoryInfo) getIntent().getSerializableExtra("deatils_bean");
        // The position defaults to 0 when missing.
        position = getIntent().getIntExtra("position", 0);
        if (currentImage != null) {
            Glide.with(this).load(currentImage.path).into((ImageView) findViewById(R.id.detailImage));
        }
        findViewById(R.id.backButton).setOnClickListener(new DispatchingClickListener(this, 16));
        findViewById(R.id.saveButton).setOnClickListener(new ScreenActionClickListener(this, 19));
        findViewById(R.id.deleteButton).setOnClickListener(new ToolActionClickListener(this, 17));
    }

    /** true deletes the file and reports the position back; false saves a copy to the gallery. */
    public void saveOrDelete(boolean delete) {
        if (currentImage == null) {
            return;
        }
        if (!delete) {
            // Saving is asynchronous: Glide decodes the bitmap and ImageSaveTarget receives it.
            // The screen stays open.
            Glide.with(this).asBitmap().load(currentImage.path).into(new ImageSaveTarget(this));
            return;
        }
        // The result of delete is not checked; the toast and the result are sent either way.
        new File(currentImage.path).delete();
        Toast.makeText(this, "删除成功", Toast.LENGTH_SHORT).show();
        // Returns RESULT_OK with the list position so that the list screen can drop that entry.
        // SDSourcesActivity forwards request code 102 to the image tab.
        setResult(RESULT_OK, new Intent().putExtra("position", position));
        finish();
    }

    /**
     * Delegates directly to saveOrDelete with the same flag.
     */
    public void saveOrDeleteImage(boolean delete) {
        saveOrDelete(delete);
    }
}
