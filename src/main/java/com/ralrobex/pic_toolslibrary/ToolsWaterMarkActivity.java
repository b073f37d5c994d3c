/*
 * Edits a tiled text watermark over a picked photo. The pick button is handed to
 * ToolActionClickListener kind 10, and a result carrying pickImageRequestCode arrives in
 * onActivityResult. That method decodes the image, shows it and enables the text field and seek
 * bars. Typing and bar moves go to WaterMarkTextWatcher and WaterMarkSeekBarListener, which
 * receive this activity. Saving runs ActionRunnable kind 7 on a new thread behind a loading
 * dialog.
 */
package com.ralrobex.pic_toolslibrary;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Toast;

import app.camera.ActionRunnable;
import app.click.ScreenActionClickListener;
import app.click.ToolClickListener;
import app.click.ToolActionClickListener;
import app.click.WaterMarkSeekBarListener;
import app.click.WaterMarkTextWatcher;
import app.popup.AppBaseActivity;
import app.util.DialogUtils;
import app.watermark.WaterMarkParams;
import com.nicai.caixunhelper.R;
import databinding.WaterMarkBinding;

/**
 * Watermark a photo: pick it, type the text; spacing, size, alpha, rotation and colour redraw the
 * tiled preview; save writes the preview as a PNG under /tools/picwater/.
 */
public class ToolsWaterMarkActivity extends AppBaseActivity {
    // Read by app.camera.CallbackAdapter only to load this class.
    public static int INIT_MARKER;
    public WaterMarkBinding binding;
    public Bitmap sourceBitmap;
    public String waterMarkText = "";
    public int textColor = Color.RED;
    public WaterMarkParams waterMarkParams;
    /**
     * The chooser intent and its request code are public and kept together, so a pick started
     * elsewhere carries the code that onActivityResult checks.
     */
    public final Intent pickImageIntent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
    public final int pickImageRequestCode = 41;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new WaterMarkBinding(getLayoutInflater().inflate(R.layout.activity_tools_water_mark, null, false));
        setContentView(binding.root);
        binding.spacingGroup.check(R.id.b1);
        binding.colorCard.setCardBackgroundColor(textColor);
        // Text and bars work on the picked photo, so they wait for it.
        setEditing(false);
        binding.backButton.setOnClickListener(new ToolClickListener(this, 6));
        binding.pickButton.setOnClickListener(new ToolActionClickListener(this, 10));
        binding.colorCard.setOnClickListener(new ScreenActionClickListener(this, 8));
        binding.textInput.addTextChangedListener(new WaterMarkTextWatcher(this));
        binding.sizeSeekBar.setOnProgressChangeListener(new WaterMarkSeekBarListener(this));
        binding.alphaSeekBar.setOnProgressChangeListener(new WaterMarkSeekBarListener(this));
        binding.rotationSeekBar.setOnProgressChangeListener(new WaterMarkSeekBarListener(this));
        binding.saveButton.setOnClickListener(v -> {
            // Without a photo there is nothing to save, so a toast replaces the save run.
            if (sourceBitmap == null) {
                Toast.makeText(this, R.string.请先选择图片, Toast.LENGTH_SHORT).show();
                return;
            }
            DialogUtils.showLoading(this);
            // The loading dialog is shown on the main thread before the new thread starts
            // ActionRunnable kind 7.
            new Thread(new ActionRunnable(this, 7)).start();
        });
    }

    /**
     * Every input that redraws the preview is toggled together, so none of them can act before a
     * photo exists.
     */
    private void setEditing(boolean enabled) {
        binding.textInput.setEnabled(enabled);
        binding.sizeSeekBar.setEnabled(enabled);
        binding.alphaSeekBar.setEnabled(enabled);
        binding.rotationSeekBar.setEnabled(enabled);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result with code 41 and a content URI is handled; a cancelled pick leaves the
        // old photo and the editing state as they were.
        if (requestCode != pickImageRequestCode || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // A null decode shows a toast and keeps any earlier photo and editing state.
        Bitmap bitmap = BasePhotoActivity.decode(this, data.getData(), 1600);
        if (bitmap == null) {
            Toast.makeText(this, R.string.请先选择图片, Toast.LENGTH_SHORT).show();
            return;
        }
        sourceBitmap = bitmap;
        binding.previewImage.setImageBitmap(bitmap);
        // Editing is enabled only after sourceBitmap is set, so the listeners see a photo once
        // they can fire.
        setEditing(true);
        // With no text there is nothing to draw, so the preview keeps the bare photo until the
        // text watcher fires.
        if (binding.textInput.length() > 0) {
            // Redraws with the text already typed.
            new WaterMarkSeekBarListener(this).onProgressChanged(binding.sizeSeekBar, binding.sizeSeekBar.getProgress(), false);
        }
    }
}
