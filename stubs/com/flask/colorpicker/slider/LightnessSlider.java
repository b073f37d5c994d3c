// Stand-in for QuadFlask colorpicker LightnessSlider: a bar from black to the colour; dragging sets the picker's lightness.
package com.flask.colorpicker.slider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import com.flask.colorpicker.ColorPickerView;

public class LightnessSlider extends View {
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected ColorPickerView picker;
    protected int color = Color.WHITE;

    public LightnessSlider(Context context) {
        super(context);
    }

    public void setColorPicker(ColorPickerView picker) {
        this.picker = picker;
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    public void setShowBorder(boolean show) {
    }

    protected int start() {
        return Color.BLACK;
    }

    protected int end() {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] = 1f;
        return Color.HSVToColor(hsv);
    }

    protected void onValue(float v) {
        picker.setLightness(v);
    }

    /**
     * Draws only the gradient with no handle marking the value, unlike QuadFlask, which draws one.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        paint.setShader(new LinearGradient(0, 0, getWidth(), 0, start(), end(), Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (picker != null && getWidth() > 0) onValue(Math.max(0, Math.min(1, e.getX() / getWidth())));
        return true;
    }
}
