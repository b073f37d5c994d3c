/*
 * Each onDraw paints the background, draws the text at offset, moves offset left by speed and
 * schedules the next frame 16 ms later. The animation therefore keeps itself running with no
 * outside calls.
 */
package com.ralrobex.smalltoolslibrary.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

// Scrolls one line of text from right to left; textSize 0 fits the text to the view height.
public class LedView extends View {
    public String text = "";
    public int textColor = 0xFFFF0000;
    public int backgroundColor = 0xFF000000;
    public float textSize;
    // Pixels moved per frame.
    public float speed = 4;
    /**
     * NaN means the text is not placed yet, so the first frame starts it at the right edge.
     */
    public float offset = Float.NaN;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(backgroundColor);
        paint.setColor(textColor);
        paint.setTextSize(textSize > 0 ? textSize : getHeight() * 0.8f);
        float width = paint.measureText(text);
        // Once the text's right end passes the left edge (offset below -width), it restarts at the
        // right edge.
        if (Float.isNaN(offset) || offset < -width) offset = getWidth();
        // Centres the glyphs vertically, since ascent is negative. With height 100, ascent -60 and
        // descent 20, the baseline is (100 + 60 - 20) / 2 = 70 and the text spans 10 to 90.
        float y = (getHeight() - paint.ascent() - paint.descent()) / 2;
        canvas.drawText(text, offset, y, paint);
        offset -= speed;
        postInvalidateDelayed(16);
    }
}
