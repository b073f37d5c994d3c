package app.account;

import android.graphics.Color;
import android.graphics.Paint;

/**
 * INSTANCE is shared, but every call to a() returns a new Paint, so callers may change it freely.
 */
public final class BottomNavPaintFactory extends hd.j_2 implements gd.a_2 {
    public static final BottomNavPaintFactory INSTANCE = new BottomNavPaintFactory();

    public BottomNavPaintFactory() {
        super(0);
    }

    @Override
    public Object a() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#ffcecece"));
        // Stroke width is in pixels, so the line is 5 px on every screen density.
        paint.setStrokeWidth(5f);
        paint.setStyle(Paint.Style.STROKE);
        return paint;
    }
}
