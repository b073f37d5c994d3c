/*
 * Supplies a Paint for drawing outlines: anti-aliased, with a colour parsed from a hex string, and
 * set to stroke so that shapes are outlined rather than filled.
 */
package app.account;

import android.graphics.Color;
import android.graphics.Paint;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * INSTANCE is shared, but every call to invoke() returns a new Paint, so callers may change it freely.
 */
public final class BottomNavPaintFactory extends Lambda<Object> implements Function0<Object> {
    public static final BottomNavPaintFactory INSTANCE = new BottomNavPaintFactory();

    public BottomNavPaintFactory() {
        // super(0) gives the lambda an arity of zero, which matches Function0.
        super(0);
    }

    @Override
    public Object invoke() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#ffcecece"));
        // Stroke width is in pixels, so the line is 5 px on every screen density.
        paint.setStrokeWidth(5f);
        paint.setStyle(Paint.Style.STROKE);
        return paint;
    }
}
