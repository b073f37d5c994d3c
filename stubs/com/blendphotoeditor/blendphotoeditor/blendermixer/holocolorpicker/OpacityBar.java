// Stand-in for HoloColorPicker OpacityBar: a bar from transparent to the picker's colour; the touch
// position sets the alpha.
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

public class OpacityBar extends View {
    int alpha = 255;
    private ColorPicker picker;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public OpacityBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColorPicker(ColorPicker picker) {
        this.picker = picker;
    }

    public void setColor(int c) {
        alpha = Color.alpha(c);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int c = (picker != null ? picker.color : Color.BLACK) | 0xFF000000;
        float cy = getHeight() / 2f;
        paint.setShader(new LinearGradient(0, 0, getWidth(), 0, c & 0x00FFFFFF, c, Shader.TileMode.CLAMP));
        canvas.drawRect(0, cy - cy / 3, getWidth(), cy + cy / 3, paint);
        paint.setShader(null);
        paint.setColor(Color.GRAY);
        canvas.drawCircle(alpha / 255f * getWidth(), cy, cy * 0.8f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Alpha spans the full width here; HoloColorPicker's bar keeps room for the pointer halo
        // at both ends.
        alpha = Math.round(Math.max(0, Math.min(1, e.getX() / Math.max(1, getWidth()))) * 255);
        if (picker != null) picker.changed();
        invalidate();
        return true;
    }
}
