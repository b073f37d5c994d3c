/*
 * A drawing board: a PaletteView on a white board, pen and eraser cards, two undo buttons, and a
 * row of colour swatches built at runtime. Every swatch click goes to one shared CallbackAdapter
 * of kind 6 along with that swatch's colour. The drawing cache is enabled in onCreate so that the
 * board can be read later. The save task is posted to the board, so it runs after work already
 * queued there.
 */
package com.ralrobex.smalltoolslibrary;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.DeferredTask;
import androidx.cardview.widget.CardView;

import com.nicai.caixunhelper.R;
import com.ralrobex.pic_toolslibrary.BasePhotoActivity;
import com.ralrobex.smalltoolslibrary.weight.PaletteView;

import app.camera.CallbackAdapter;
import app.click.ActivityClickListener;
import app.click.ScreenActionClickListener;
import app.click.ToolClickListener;
import app.click.ToolActionClickListener;
import app.popup.AppBaseActivity;

// Drawing board: pen and eraser, pen colours, undo, and saving the board as PNG (DeferredTask kind 11).
public class DrawActivity extends AppBaseActivity {
    // Read by app.camera.CallbackAdapter only to load this class.
    public static int INIT_MARKER;
    /**
     * Eight opaque ARGB colours; their order is the swatch order in the row.
     */
    private static final int[] COLORS = {Color.BLACK, Color.RED, 0xFFFF9800, Color.YELLOW, Color.GREEN, Color.BLUE, 0xFF9C27B0, Color.WHITE};
    public CardView drawCard;
    public CardView eraserCard;
    public PaletteView paletteView;
    // The board with its white background; its drawing cache is what gets saved.
    public View drawView;
    /**
     * Starts as opaque black, the same as the first swatch.
     */
    public String colorHex = "#FF000000";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw);
        drawCard = findViewById(R.id.draw_pen);
        eraserCard = findViewById(R.id.draw_eraser);
        paletteView = findViewById(R.id.draw_palette);
        drawView = findViewById(R.id.draw_board);
        // Turned on before any save, because the save reads the board's drawing cache.
        drawView.setDrawingCacheEnabled(true);
        BasePhotoActivity.titleBar(this, R.string.clickb_draw).setOnClickListener(v -> finish());
        // The pen starts selected and the eraser unselected.
        drawCard.setCardBackgroundColor(getResources().getColor(R.color.SelectedBackColor));
        eraserCard.setCardBackgroundColor(getResources().getColor(R.color.appbarColor));
        drawCard.setOnClickListener(new ActivityClickListener(this, 18));
        eraserCard.setOnClickListener(new ToolClickListener(this, 19));
        findViewById(R.id.draw_undo).setOnClickListener(new ScreenActionClickListener(this, 25));
        findViewById(R.id.draw_undo_top).setOnClickListener(new ToolActionClickListener(this, 18));
        // Posting to the board runs the save after its already queued drawing work.
        findViewById(R.id.draw_save).setOnClickListener(v -> drawView.post(new DeferredTask(this, 11)));
        LinearLayout colors = findViewById(R.id.draw_colors);
        // One adapter serves all swatches, and only the colour argument differs.
        CallbackAdapter penColor = new CallbackAdapter(this, 6);
        for (int color : COLORS) {
            View swatch = new View(this);
            swatch.setBackgroundColor(color);
            // 32 dp converted to pixels; for example, a density of 2.0 gives 64 px. The margins of
            // 8 are raw pixels, not dp.
            int size = (int) (32 * getResources().getDisplayMetrics().density);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(8, 8, 8, 8);
            colors.addView(swatch, params);
            // The lambda captures this iteration's colour; the other two arguments are null.
            swatch.setOnClickListener(v -> penColor.onClick(null, color, null));
        }
    }
}
