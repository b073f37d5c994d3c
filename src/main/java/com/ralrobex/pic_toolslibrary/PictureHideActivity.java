/*
 * Collects two photos for the hidden-picture blend. Each pick starts a system image chooser with
 * its own request code. onActivityResult decodes the chosen image and shows a mutable copy in the
 * matching view. canProcess becomes true once both views hold bitmaps. The start button is handed
 * to ActivityClickListener kind 2, and the flags canProcess and notProcessing are public for the
 * blend code. The two callback classes open the chooser after an ad closes.
 */
package com.ralrobex.pic_toolslibrary;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import app.click.ActivityClickListener;
import app.click.ScreenActionClickListener;
import app.click.DispatchingClickListener;
import app.click.ToolActionClickListener;
import app.popup.AppBaseActivity;
import app.util.AdManager;
import com.nicai.caixunhelper.R;

/**
 * "Hidden picture": two photos blend into one PNG that shows the first on white and the second on
 * black (PictureBlendThread does the pixel work, BlendSaveTask shows and saves the result).
 */
public class PictureHideActivity extends AppBaseActivity {
    /**
     * onActivityResult uses these request codes both to filter results and to choose the target
     * view, so the two values must differ.
     */
    public static final int PICK_FIRST = 11;
    public static final int PICK_SECOND = 12;
    public ImageView firstImageView;
    public ImageView secondImageView;
    public ImageView resultImageView;
    /** Both pictures are there; cleared while a blend runs. */
    public boolean canProcess;
    /** No blend is running. */
    public boolean notProcessing = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_hide);
        firstImageView = findViewById(R.id.hide_first);
        secondImageView = findViewById(R.id.hide_second);
        resultImageView = findViewById(R.id.hide_result);
        findViewById(R.id.hide_back).setOnClickListener(new DispatchingClickListener(this, 5));
        findViewById(R.id.hide_pick_first).setOnClickListener(new ScreenActionClickListener(this, 5));
        findViewById(R.id.hide_pick_second).setOnClickListener(new ToolActionClickListener(this, 5));
        findViewById(R.id.hide_start).setOnClickListener(new ActivityClickListener(this, 2));
    }

    /**
     * The chooser accepts any image type, and its result comes back through onActivityResult with
     * requestCode unchanged, which is how the two picks are told apart.
     */
    public void pickImage(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, cancelled picks and results without a content URI are ignored, and
        // the shown pictures and canProcess stay as they were.
        if ((requestCode != PICK_FIRST && requestCode != PICK_SECOND) || resultCode != RESULT_OK
                || data == null || data.getData() == null) {
            return;
        }
        // The value 1024 is passed on to the base class decoder. A null return shows a toast and
        // keeps whatever picture the slot already had.
        Bitmap bitmap = BasePhotoActivity.decode(this, data.getData(), 1024);
        if (bitmap == null) {
            Toast.makeText(this, R.string.请先选择图片, Toast.LENGTH_SHORT).show();
            return;
        }
        // The blend greys and brightens the shown bitmaps in place, so they must be mutable.
        (requestCode == PICK_FIRST ? firstImageView : secondImageView)
                .setImageBitmap(bitmap.copy(Bitmap.Config.ARGB_8888, true));
        // canProcess is recomputed after every pick from what both views hold. Picking the first
        // slot twice leaves it false until the second slot also has a bitmap.
        canProcess = firstImageView.getDrawable() instanceof BitmapDrawable
                && secondImageView.getDrawable() instanceof BitmapDrawable;
    }

    /** After the ad gate: pick the first picture (shown on white). */
    public static final class PickFirstCallback implements AdManager.Callback {
        public final PictureHideActivity activity;

        public PickFirstCallback(PictureHideActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAdClosed() {
            // The result reaches onActivityResult with PICK_FIRST, so the bitmap lands in
            // firstImageView.
            activity.pickImage(PICK_FIRST);
        }
    }

    /** After the ad gate: pick the second picture (shown on black). */
    public static final class PickSecondCallback implements AdManager.Callback {
        public final PictureHideActivity activity;

        public PickSecondCallback(PictureHideActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAdClosed() {
            activity.pickImage(PICK_SECOND);
        }
    }
}
