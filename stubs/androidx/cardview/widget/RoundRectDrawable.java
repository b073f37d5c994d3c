// Stand-in for AndroidX CardView's rounded-rectangle background drawable, inset by the shadow padding when
// compat padding is on.
package androidx.cardview.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import cardview.ShadowPadding;

public class RoundRectDrawable extends Drawable {
    public float radius, elevation;
    public boolean compatPadding, cornerOverlap;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    /** Recomputes the drawn rectangle from {@code bounds} (null: the current bounds). */
    public void updateBounds(Rect bounds) {
        rect.set(bounds == null ? getBounds() : bounds);
        // AndroidX rounds these insets up to whole pixels before applying them, while here they
        // apply unrounded.
        if (compatPadding)
            rect.inset(ShadowPadding.horizontalPadding(radius, elevation, cornerOverlap), ShadowPadding.verticalPadding(radius, elevation, cornerOverlap));
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        updateBounds(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(rect, radius, radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        paint.setColorFilter(filter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
