package app.account;

import android.graphics.Color;
import android.graphics.Paint;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * INSTANCE is shared, but every call to invoke() returns a new Paint, so callers may change it freely.
 */
public final class GridPaintFactory extends Lambda<Object> implements Function0<Object> {
    public static final GridPaintFactory INSTANCE = new GridPaintFactory();

    public GridPaintFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        Paint grid = new Paint();
        grid.setAntiAlias(true);
        grid.setColor(Color.parseColor("#ffcecece"));
        // Stroke width is in pixels, so the line is 5 px on every screen density.
        grid.setStrokeWidth(5f);
        grid.setStyle(Paint.Style.STROKE);
        return grid;
    }
}
