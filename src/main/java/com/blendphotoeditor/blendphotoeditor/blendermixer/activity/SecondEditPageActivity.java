/*
 * Second blend step: copies page 1's drawing cache into FirstEditPageActivity.sourceBitmap, shows
 * it unscaled, and lays text and sticker overlays over it as child views of editArea. The pickers
 * come back through onActivityResult, which turns each result into an overlay through addOverlay.
 * Filters always start again from sourceBitmap while overlays stay separate views, so changing a
 * filter leaves them in place. save() flattens editArea, picture and overlays together, into one
 * PNG.
 */
package com.blendphotoeditor.blendphotoeditor.blendermixer.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.blendphotoeditor.blendphotoeditor.blendermixer.filter.PhotoFilters;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

import app.listeners.NoOpSecondEditListener;
import app.listeners.SecondEditAddTextListener;
import app.listeners.SecondEditBackListener;
import app.listeners.SecondEditFiltersListener;
import app.listeners.SecondEditStickerListener;
import app.listeners.SecondEditTabOneListener;
import app.popup.AppBaseActivity;
import com.nicai.caixunhelper.R;

/**
 * Blend editor page 2: filters for the blended picture, text and sticker overlays that can be
 * dragged, and saving the result into the creations folder.
 */
public class SecondEditPageActivity extends AppBaseActivity {
    /** Creations live in new File(getExternalFilesDir(FOLDER_NAME), FOLDER_NAME). */
    public static final String FOLDER_NAME = "BlendPhotoEditor";
    /** The add-text page's result. */
    public static Bitmap pendingTextBitmap;

    public final int requestCodeAddText = 21, requestCodeSticker = 22;
    public final ArrayList<Bitmap> filterBitmaps = new ArrayList<>();
    public final PhotoFilters filters = new PhotoFilters();
    public RecyclerView filterList;
    public String selectedTab = "0";
    public int screenWidth;
    public FrameLayout editArea;
    public ImageView mainImage;
    public View filterPanel, selected;
    public TextView[] tabs;
    /**
     * Raw screen position of the last touch event on any overlay, shared by all of them. Each
     * gesture's ACTION_DOWN stores a fresh position before its first move, so an old touch never
     * feeds a new drag.
     */
    private float lastX, lastY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // There is nothing to edit without page 1's picture, so the page closes before any layout
        // is set.
        if (FirstEditPageActivity.drawingCache == null) {
            finish();
            return;
        }
        // The drawing cache belongs to page 1's view, so page 2 works on its own copy.
        FirstEditPageActivity.sourceBitmap = FirstEditPageActivity.drawingCache.copy(Bitmap.Config.ARGB_8888, true);
        setContentView(R.layout.blend_activity_second_edit);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        editArea = findViewById(R.id.editArea);
        mainImage = findViewById(R.id.mainImage);
        filterPanel = findViewById(R.id.filterPanel);
        filterList = findViewById(R.id.filterList);
        Bitmap src = FirstEditPageActivity.sourceBitmap;
        // The image view takes the bitmap's exact pixel size, so the sizes addOverlay computes
        // from the bitmap match what appears on screen.
        mainImage.setLayoutParams(new FrameLayout.LayoutParams(src.getWidth(), src.getHeight()));
        mainImage.setImageBitmap(src);

        tabs = new TextView[]{findViewById(R.id.tab1), findViewById(R.id.tab2), findViewById(R.id.tab3), findViewById(R.id.tab4)};
        findViewById(R.id.back).setOnClickListener(new SecondEditBackListener(this));
        findViewById(R.id.save).setOnClickListener(v -> save());
        tabs[0].setOnClickListener(new SecondEditTabOneListener(this));
        tabs[1].setOnClickListener(new SecondEditFiltersListener(this));
        tabs[2].setOnClickListener(new SecondEditAddTextListener(this));
        tabs[3].setOnClickListener(new SecondEditStickerListener(this));
        // Taps on the panel's empty parts stop there.
        filterPanel.setOnClickListener(new NoOpSecondEditListener(this));
        showPanel("0");
        setTabState("1");
    }

    /** Tab n (1 to 4) is shown as the current one. */
    public void setTabState(String n) {
        // Tab i is numbered i + 1, so setTabState("3") turns tabs[2] red and the rest dark grey. A
        // string matching no number leaves all four grey.
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(n.equals(String.valueOf(i + 1)) ? Color.RED : Color.DKGRAY);
        }
    }

    /** Panel "1" is the filter strip; panel "0" shows none. */
    public void showPanel(String panel) {
        filterPanel.setVisibility("1".equals(panel) ? View.VISIBLE : View.GONE);
    }

    public void clearSelection() {
        // Removes the highlight from the overlay touched last; save() calls this so the frame is
        // not drawn into the file.
        if (selected != null) {
            selected.setBackground(null);
            selected = null;
        }
    }

    /** Filter n of the strip on the full picture; 0 is the picture as it came from page 1. */
    public void applyFilter(int n) {
        Bitmap src = FirstEditPageActivity.sourceBitmap;
        // Every filter is applied to the untouched source, so picking 3 and then 5 gives filter 5
        // alone, not both combined. Each non-zero pick builds a new full-size bitmap.
        mainImage.setImageBitmap(n == 0 ? src : filters.apply(src, n));
    }

    /**
     * Adds a draggable overlay in the middle of the picture, shrunk to fit it; touching it selects
     * it.
     */
    public void addOverlay(Bitmap b) {
        ImageView v = new ImageView(this);
        v.setImageBitmap(b);
        Bitmap src = FirstEditPageActivity.sourceBitmap;
        // Only shrinks, never enlarges. A 2000 x 500 overlay on a 1080 x 720 picture gets s =
        // min(1, 0.54, 1.44) = 0.54 and shows at 1080 x 270, while a 200 x 100 overlay keeps s =
        // 1.
        float s = Math.min(1f, Math.min((float) src.getWidth() / b.getWidth(), (float) src.getHeight() / b.getHeight()));
        editArea.addView(v, new FrameLayout.LayoutParams(Math.round(b.getWidth() * s), Math.round(b.getHeight() * s), Gravity.CENTER));
        v.setOnTouchListener((view, e) -> {
            if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                clearSelection();
                // Dragging moves the overlay, not the scrolling edit area around it.
                view.getParent().requestDisallowInterceptTouchEvent(true);
                selected = view;
                view.setBackgroundResource(R.drawable.blend_selected);
            } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
                // Adds the movement in raw screen coordinates since the last event to the offset.
                // Raw coordinates are needed because the view's own coordinates shift as it is
                // translated.
                view.setTranslationX(view.getTranslationX() + e.getRawX() - lastX);
                view.setTranslationY(view.getTranslationY() + e.getRawY() - lastY);
            }
            lastX = e.getRawX();
            lastY = e.getRawY();
            // Returning true for ACTION_DOWN is what makes the view receive the later MOVE events
            // of the same gesture.
            return true;
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        // The text page passes its bitmap through the static field rather than the intent. The
        // field is cleared after use so a later result cannot add the same bitmap twice.
        if (requestCode == requestCodeAddText && pendingTextBitmap != null) {
            addOverlay(pendingTextBitmap);
            pendingTextBitmap = null;
        } else if (requestCode == requestCodeSticker && data != null && data.getStringExtra("sticker") != null) {
            try (InputStream in = getAssets().open(data.getStringExtra("sticker"))) {
                // Stickers are forced into a square a quarter of the screen wide, e.g. 270 x 270
                // px on a 1080 px screen, whatever their shape. addOverlay may shrink them further
                // on a smaller picture.
                addOverlay(Bitmap.createScaledBitmap(BitmapFactory.decodeStream(in), screenWidth / 4, screenWidth / 4, true));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /** Writes the picture with its overlays as a PNG into the creations folder. */
    public void save() {
        clearSelection();
        // An editArea that has not been laid out yet has zero size, and Bitmap.createBitmap
        // rejects zero dimensions.
        if (editArea.getWidth() == 0 || editArea.getHeight() == 0) {
            return;
        }
        Bitmap out = Bitmap.createBitmap(editArea.getWidth(), editArea.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing the container renders the picture and every overlay at its dragged offset,
        // clipped to editArea's bounds.
        editArea.draw(new Canvas(out));
        File dir = new File(getExternalFilesDir(FOLDER_NAME), FOLDER_NAME);
        dir.mkdirs();
        File file = new File(dir, "blend_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream os = new FileOutputStream(file)) {
            out.compress(Bitmap.CompressFormat.PNG, 100, os);
            Toast.makeText(this, "已保存到: " + file.getAbsolutePath(), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(this, "保存失败: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
