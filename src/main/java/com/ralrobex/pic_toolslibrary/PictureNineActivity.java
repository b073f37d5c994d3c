/*
 * Splits a picked photo into nine tiles through loader. onImagePicked hides the old tiles, shows
 * the whole photo with the progress and loading views, gives the bitmap to loader and calls
 * loadItem. loader.bitmap doubles as a busy flag: it stays non-null while a split runs.
 * SplitCallback.onLoadFailed clears it and swaps the loading view for the error view.
 */
package com.ralrobex.pic_toolslibrary;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.nicai.caixunhelper.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.click.ActivityClickListener;
import app.util.ImageLoader;

// Nine-grid: the photo is cut into 3×3 tiles by app.util.ImageLoader (split off the main thread,
// delivered to app.camera.CallbackAdapter kind 5 or CallbackHandler kind 7).
public class PictureNineActivity extends BasePhotoActivity {
    /**
     * The loader is created with the activity and kept for its lifetime, and onCreate sets its
     * callback before the pick button is wired.
     */
    public final ImageLoader loader = new ImageLoader() {
    };
    /**
     * Holds only the large preview view in a one-element list, so index 0 is its only entry.
     */
    public List<ImageView> imageViews;
    /**
     * Holds the nine tile views in grid order nine_1 to nine_9, all hidden at each new pick.
     */
    public List<ImageView> thumbnails;
    public List<Bitmap> cachedBitmaps;
    public View loadingView;
    public View errorView;
    public View progressView;

    public interface ImageLoadCallback extends ImageLoader.Callback {
        void onLoadFailed();
    }

    public static final class SplitCallback implements ImageLoadCallback {
        public final PictureNineActivity activity;

        public SplitCallback(PictureNineActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onLoadFailed() {
            // Clearing bitmap releases the guard in onImagePicked, so the next pick can start a
            // new split.
            activity.loader.bitmap = null;
            activity.loadingView.setVisibility(View.GONE);
            activity.errorView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_nine);
        imageViews = Arrays.asList((ImageView) findViewById(R.id.nine_preview));
        thumbnails = new ArrayList<>();
        int[] ids = {R.id.nine_1, R.id.nine_2, R.id.nine_3, R.id.nine_4, R.id.nine_5, R.id.nine_6, R.id.nine_7, R.id.nine_8, R.id.nine_9};
        for (int id : ids) thumbnails.add(findViewById(id));
        loadingView = findViewById(R.id.nine_loading);
        errorView = findViewById(R.id.nine_error);
        progressView = findViewById(R.id.nine_progress);
        loader.callback = new SplitCallback(this);
        titleBar(this, R.string.clickb_nine).setOnClickListener(new ActivityClickListener(this, 4));
        findViewById(R.id.nine_pick).setOnClickListener(v -> pickImage());
    }

    @Override
    protected void onImagePicked(Bitmap bitmap) {
        // A split still running owns loader.bitmap.
        if (loader.bitmap != null) return;
        // The old tiles are hidden before the new photo shows, so tiles from an earlier split
        // never sit beside a different photo.
        for (ImageView tile : thumbnails) tile.setVisibility(View.GONE);
        imageViews.get(0).setImageBitmap(bitmap);
        imageViews.get(0).setVisibility(View.VISIBLE);
        progressView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        // From here on, the non-null loader.bitmap makes onImagePicked ignore further picks until
        // something clears it.
        loader.bitmap = bitmap;
        loader.loadItem();
    }
}
