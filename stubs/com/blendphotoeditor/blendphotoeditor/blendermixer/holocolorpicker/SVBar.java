// Stand-in for HoloColorPicker SVBar: a bar from white through the picker's hue to black; the left
// half sets saturation, the right half lowers value.
package com.blendphotoeditor.blendphotoeditor.blendermixer.holocolorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SVBar extends View {
    float sat = 1, val = 1;
    private ColorPicker picker;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SVBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColorPicker(ColorPicker picker) {
        this.picker = picker;
    }

    public void setColor(int c) {
        float[] hsv = new float[3];
        Color.colorToHSV(c, hsv);
        sat = hsv[1];
        val = hsv[2];
        invalidate();
    }

    /** 0 is white, 0.5 the pure hue, 1 black. */
    private float position() {
        return val < 1 ? 1 - val / 2 : sat / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = picker != null ? picker.hue : 0, cy = getHeight() / 2f;
        int pure = Color.HSVToColor(new float[]{h, 1, 1});
        paint.setShader(new LinearGradient(0, 0, getWidth(), 0, new int[]{Color.WHITE, pure, Color.BLACK}, null, Shader.TileMode.CLAMP));
        canvas.drawRect(0, cy - cy / 3, getWidth(), cy + cy / 3, paint);
        paint.setShader(null);
        paint.setColor(Color.GRAY);
        // Always gray here; HoloColorPicker fills the pointer with the bar's current colour.
        canvas.drawCircle(position() * getWidth(), cy, cy * 0.8f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float p = Math.max(0, Math.min(1, e.getX() / Math.max(1, getWidth())));
        sat = p <= 0.5f ? p * 2 : 1;
        val = p <= 0.5f ? 1 : 2 - p * 2;
        if (picker != null) picker.changed();
        invalidate();
        return true;
    }
}
