/*
 * Draws a square outline with a centred crosshair anywhere inside the view, in a colour callers
 * set. Each size change recomputes the largest top-left position. The first sizing also centres
 * the box. Callers move the box by writing posX/posY, and setColor repaints at once.
 */
package com.ralrobex.pic_toolslibrary.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Full-screen overlay drawing the colour-picker selection box. posX/posY is the box's top-left
 * corner, kept within 0..maxX / 0..maxY by the screen; getCenterX()/getCenterY() give its
 * centre.
 */
public class SelectView extends View {
    public float posX;
    public float posY;
    public float maxX;
    public float maxY;
    public final float boxSize;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 40 dp in pixels. On a density 3 screen boxSize is 120 px, so the stroke is 6 px and each
        // crosshair arm is 30 px.
        boxSize = 40 * context.getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(boxSize / 20);
        paint.setColor(Color.WHITE);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Clamped at 0 so a view smaller than the box still gives a valid range. For example,
        // width 1080 with boxSize 120 gives maxX 960.
        maxX = Math.max(0, w - boxSize);
        maxY = Math.max(0, h - boxSize);
        // Only the first layout, coming from a 0x0 size, centres the box; later resizes keep the
        // current position.
        if (oldw == 0 && oldh == 0) {
            // With maxX 960 the box starts at x 480, so its centre lands at 540, the middle of a
            // 1080 px wide view.
            posX = maxX / 2;
            posY = maxY / 2;
        }
    }

    public float getCenterX() {
        return posX + boxSize / 2;
    }

    public float getCenterY() {
        return posY + boxSize / 2;
    }

    public void setColor(int r, int g, int b) {
        paint.setColor(Color.rgb(r, g, b));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(posX, posY, posX + boxSize, posY + boxSize, paint);
        // Each arm reaches a quarter box from the centre, so the cross spans the middle half of
        // the box in both directions.
        float cx = getCenterX(), cy = getCenterY(), arm = boxSize / 4;
        canvas.drawLine(cx - arm, cy, cx + arm, cy, paint);
        canvas.drawLine(cx, cy - arm, cx, cy + arm, paint);
    }
}
