// Stand-in for Android-Image-Cropper CropImageView: shows a bitmap with a crop rectangle (the whole
// image at first) whose nearest edges follow a drag; getCroppedImage() cuts that rectangle out.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CropImageView extends View {
    private Bitmap bitmap;
    /** The crop rectangle in bitmap pixels. */
    private final Rect crop = new Rect();
    private final RectF shown = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean left, top, right, bottom;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageBitmap(Bitmap b) {
        bitmap = b;
        crop.set(0, 0, b.getWidth(), b.getHeight());
        invalidate();
    }

    public Bitmap getCroppedImage() {
        return bitmap == null ? null : Bitmap.createBitmap(bitmap, crop.left, crop.top, crop.width(), crop.height());
    }

    /** Bitmap-to-view scale with the bitmap centred; sets shown to the bitmap's place. */
    private float scale() {
        float s = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        float dx = (getWidth() - bitmap.getWidth() * s) / 2, dy = (getHeight() - bitmap.getHeight() * s) / 2;
        shown.set(dx, dy, dx + bitmap.getWidth() * s, dy + bitmap.getHeight() * s);
        return s;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null || getWidth() == 0) return;
        float s = scale();
        canvas.drawBitmap(bitmap, null, shown, null);
        RectF c = new RectF(shown.left + crop.left * s, shown.top + crop.top * s, shown.left + crop.right * s, shown.top + crop.bottom * s);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x88000000);
        canvas.drawRect(shown.left, shown.top, shown.right, c.top, paint);
        canvas.drawRect(shown.left, c.bottom, shown.right, shown.bottom, paint);
        canvas.drawRect(shown.left, c.top, c.left, c.bottom, paint);
        canvas.drawRect(c.right, c.top, shown.right, c.bottom, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(Color.WHITE);
        canvas.drawRect(c, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (bitmap == null || getWidth() == 0) return false;
        float s = scale();
        int x = Math.round((e.getX() - shown.left) / s), y = Math.round((e.getY() - shown.top) / s);
        // A corner always moves; the library also moves the whole window when dragged from inside
        // it. Edges stay in the bitmap and at least a tenth of its shorter side apart, e.g. 60 px
        // on a 600 by 800 image.
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // The edges on the touched side of the centre move.
            left = x < crop.centerX();
            right = !left;
            top = y < crop.centerY();
            bottom = !top;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            int min = Math.max(1, Math.min(bitmap.getWidth(), bitmap.getHeight()) / 10);
            if (left) crop.left = Math.max(0, Math.min(x, crop.right - min));
            if (right) crop.right = Math.min(bitmap.getWidth(), Math.max(x, crop.left + min));
            if (top) crop.top = Math.max(0, Math.min(y, crop.bottom - min));
            if (bottom) crop.bottom = Math.min(bitmap.getHeight(), Math.max(y, crop.top + min));
            invalidate();
        }
        return true;
    }
}
