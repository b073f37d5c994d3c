/*
 * Holds the photo for the low-poly tool. onImagePicked stores the photo, shows it and resets
 * processed. The run and save buttons each pass this activity to a listener with kind 6, so the
 * processing and saving code works on bitmap and processed here. Callback opens the picker after
 * an ad closes.
 */
package com.ralrobex.pic_toolslibrary;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import com.nicai.caixunhelper.R;

import app.click.ActivityClickListener;
import app.click.DispatchingClickListener;
import app.click.ToolClickListener;
import app.click.ToolActionClickListener;
import app.util.AdManager;

// Low-poly art: lowpoly.LowPolyTask triangulates the photo; androidx.activity.LowPolySaveTask kind 5 saves it.
public class PictureLowPolyActivity extends BasePhotoActivity {
    // The picked photo, replaced by the low-poly picture once processed.
    public Bitmap bitmap;
    /**
     * Cleared on each new pick, because bitmap then holds an unprocessed photo again.
     */
    public boolean processed;
    public ImageView imageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_low_poly);
        imageView = findViewById(R.id.low_poly_image);
        titleBar(this, R.string.clickb_low_poly).setOnClickListener(new ActivityClickListener(this, 3));
        findViewById(R.id.low_poly_pick).setOnClickListener(new ToolClickListener(this, 3));
        findViewById(R.id.low_poly_run).setOnClickListener(new DispatchingClickListener(this, 6));
        findViewById(R.id.low_poly_save).setOnClickListener(new ToolActionClickListener(this, 6));
    }

    @Override
    protected void onImagePicked(Bitmap picked) {
        bitmap = picked;
        processed = false;
        imageView.setImageBitmap(picked);
    }

    public static final class Callback implements AdManager.Callback {
        private final PictureLowPolyActivity activity;

        public Callback(PictureLowPolyActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAdClosed() {
            // This runs only after the ad closes, and the picked photo then arrives in
            // onImagePicked, which resets processed.
            activity.pickImage();
        }
    }
}
