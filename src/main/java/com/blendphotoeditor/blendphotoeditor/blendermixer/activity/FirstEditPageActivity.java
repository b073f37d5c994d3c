/*
 * Runs the first blend page. onCreate fills a white square background sized from the screen width,
 * ties the opacity bar to the blend image's alpha, and hands each button to a listener class that
 * gets this activity and uses its public fields. A photo arrives in two steps through
 * onActivityResult: the REQUEST_PICK result starts the crop page with the picked Uri, and the
 * REQUEST_CROP result takes the picture that page left in croppedBitmap. The static bitmaps carry
 * pictures between pages without intents and hold them until they are set to null.
 */
package com.blendphotoeditor.blendphotoeditor.blendermixer.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import app.listeners.FirstEditBackListener;
import app.listeners.FirstEditBlendTabListener;
import app.listeners.FirstEditImageLayoutRunnable;
import app.listeners.FirstEditPhotoTabListener;
import app.listeners.FirstEditSavePermissionListener;
import app.listeners.FirstEditStoragePermissionListener;
import app.popup.AppBaseActivity;
import com.nicai.caixunhelper.R;

/**
 * Blend editor page 1: a background layer (mode "0") and a blend layer (mode "1") drawn over it
 * with an adjustable opacity. The photo tab picks and crops a picture into the current layer;
 * next hands the blended picture to page 2.
 */
public class FirstEditPageActivity extends AppBaseActivity {
    /**
     * These request codes let onActivityResult tell a pick result from a crop result.
     */
    public static final int REQUEST_PICK = 11, REQUEST_CROP = 12;
    /** The crop page's result; the blended picture (drawView's cache); page 2's own copy of it. */
    public static Bitmap croppedBitmap, drawingCache, sourceBitmap;

    public View drawView, imageContainer;
    public ImageView imageView, blendView, bgTabButton, photoTabButton, blendTabButton;
    public SeekBar opacityBar;
    /**
     * "0" sends a cropped picture to the background, and "1" sends it to the blend layer and shows
     * the opacity bar.
     */
    public String layerMode = "0";
    public int screenWidth, screenHeight, maxImageSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blend_activity_first_edit);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // The side of the square, 1000px on a 1080px-wide screen; a 720px width gives 666 after
        // integer division.
        maxImageSize = screenWidth * 1000 / 1080;
        // drawView and imageContainer both point to the same container view.
        drawView = imageContainer = findViewById(R.id.imageContainer);
        imageView = findViewById(R.id.bgImage);
        blendView = findViewById(R.id.blendImage);
        bgTabButton = findViewById(R.id.bgTab);
        photoTabButton = findViewById(R.id.photoTab);
        blendTabButton = findViewById(R.id.blendTab);
        opacityBar = findViewById(R.id.opacityBar);

        // Until a picture is picked the background is plain white.
        Bitmap blank = Bitmap.createBitmap(maxImageSize, maxImageSize, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        imageView.setImageBitmap(blank);
        // Starts the blend layer at the bar's current value, so the alpha and the bar agree before
        // the first drag.
        blendView.setImageAlpha(opacityBar.getProgress());
        opacityBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The progress is used directly as the image alpha, where 0 is transparent and 255
                // opaque.
                blendView.setImageAlpha(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        findViewById(R.id.back).setOnClickListener(new FirstEditBackListener(this));
        // The listener names don't match the buttons: the background tab uses
        // FirstEditPhotoTabListener, the photo tab FirstEditSavePermissionListener, and next
        // FirstEditStoragePermissionListener.
        bgTabButton.setOnClickListener(new FirstEditPhotoTabListener(this));
        photoTabButton.setOnClickListener(new FirstEditSavePermissionListener(this));
        blendTabButton.setOnClickListener(new FirstEditBlendTabListener(this));
        findViewById(R.id.next).setOnClickListener(new FirstEditStoragePermissionListener(this));
        // The starting mode is "0", so this hides the opacity bar.
        refreshLayer();
        // Posted so that it runs after the view has been attached and laid out, when the image
        // view has its size.
        imageView.post(new FirstEditImageLayoutRunnable(this));
    }

    /** The opacity bar belongs to the blend layer, so it shows only in mode "1". */
    public void refreshLayer() {
        opacityBar.setVisibility("1".equals(layerMode) ? View.VISIBLE : View.GONE);
    }

    /** Scales b so that its longer side is max, keeping the aspect ratio. */
    public Bitmap resizeBitmap(Bitmap b, int max) {
        // The smaller ratio keeps both sides within max: 2000x1000 with max 1000 gives 0.5 and a
        // 1000x500 result.
        float s = Math.min((float) max / b.getWidth(), (float) max / b.getHeight());
        // Math.max(1, …) keeps a very thin picture from rounding a side down to 0, which
        // createScaledBitmap rejects.
        return Bitmap.createScaledBitmap(b, Math.max(1, Math.round(b.getWidth() * s)), Math.max(1, Math.round(b.getHeight() * s)), true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or crop leaves the page unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_PICK && data != null && data.getData() != null) {
            // The picked Uri goes to the crop page as the intent's data, which that page reads
            // with getIntent().getData().
            startActivityForResult(new Intent(this, CropImagePageActivity.class).setData(data.getData()), REQUEST_CROP);
        } else if (requestCode == REQUEST_CROP && croppedBitmap != null) {
            if ("1".equals(layerMode)) {
                blendView.setImageBitmap(croppedBitmap);
            } else {
                imageView.setImageBitmap(croppedBitmap);
                // As in onCreate, the layout runnable is posted again only when the background
                // image changes.
                imageView.post(new FirstEditImageLayoutRunnable(this));
            }
            // Cleared so that a later crop result cannot show a stale picture.
            croppedBitmap = null;
            photoTabButton.setImageResource(R.drawable.photo_press);
        }
    }
}
