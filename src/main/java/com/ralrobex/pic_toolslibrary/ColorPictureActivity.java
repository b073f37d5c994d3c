/*
 * Solid-colour picture maker. The two seek bars give the size in pixels, selectedColor gives the
 * fill, and onProgressChanged rebuilds colorBitmap from both. The save button shows the loading
 * dialog, then runs ActionRunnable kind 5 on a new thread, off the main thread.
 */
package com.ralrobex.pic_toolslibrary;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.nicai.caixunhelper.R;

import app.camera.ActionRunnable;
import app.click.ScreenActionClickListener;
import app.click.ToolActionClickListener;
import app.popup.AppBaseActivity;
import app.util.DialogUtils;

// Solid-colour picture: width and height from the seek bars, colour from the picker
// (app.camera.CallbackDispatcher kind 5), saved by app.camera.ActionRunnable kind 5.
public class ColorPictureActivity extends AppBaseActivity implements SeekBar.OnSeekBarChangeListener {
    /**
     * Starts as white; the card and the picture take this colour on every redraw.
     */
    public int selectedColor = Color.WHITE;
    public Bitmap colorBitmap;
    public CardView colorCard;
    public SeekBar widthSeekBar;
    public SeekBar heightSeekBar;
    public ImageView imageView;
    private TextView sizeText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_color_picture);
        colorCard = findViewById(R.id.color_card);
        widthSeekBar = findViewById(R.id.color_width_seek);
        heightSeekBar = findViewById(R.id.color_height_seek);
        imageView = findViewById(R.id.color_image);
        sizeText = findViewById(R.id.color_size_text);
        BasePhotoActivity.titleBar(this, R.string.clickb_color_picture).setOnClickListener(new ToolActionClickListener(this, 0));
        colorCard.setOnClickListener(new ScreenActionClickListener(this, 0));
        findViewById(R.id.color_save).setOnClickListener(v -> {
            DialogUtils.showLoading(this);
            new Thread(new ActionRunnable(this, 5)).start();
        });
        widthSeekBar.setOnSeekBarChangeListener(this);
        heightSeekBar.setOnSeekBarChangeListener(this);
        // Draws the first picture from the seek bars' starting positions; the method ignores its
        // arguments.
        onProgressChanged(null, 0, false);
    }

    // Redraws the picture at the new size in the current colour.
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Each side is clamped to at least 1 because Bitmap.createBitmap rejects zero sizes, so
        // progress values of 0 and 300 give a 1 × 300 picture.
        int w = Math.max(1, widthSeekBar.getProgress()), h = Math.max(1, heightSeekBar.getProgress());
        sizeText.setText(w + " × " + h);
        colorCard.setCardBackgroundColor(selectedColor);
        // Each change builds a new bitmap and replaces colorBitmap, so it always matches the size
        // text and the preview.
        colorBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        colorBitmap.eraseColor(selectedColor);
        imageView.setImageBitmap(colorBitmap);
    }

    /**
     * Only progress changes matter here; the start and end of a drag need no work.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
