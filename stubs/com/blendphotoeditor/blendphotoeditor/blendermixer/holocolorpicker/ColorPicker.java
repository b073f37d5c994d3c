// Stand-in for HoloColorPicker ColorPicker: a hue ring with the old colour (left) and new colour
// (right) in the centre; the colour is the ring's hue with the SVBar's S/V and the OpacityBar's alpha.
package com.blendphotoeditor.blendphotoeditor.blendermixer.holocolorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ColorPicker extends View {
    public SVBar svBar;
    public OpacityBar opacityBar;
    public int color = Color.RED;
    float hue;
    private int oldCenterColor = Color.RED;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getColor() {
        return color;
    }

    public void setOldCenterColor(int c) {
        oldCenterColor = c;
        invalidate();
    }

    public void setColor(int c) {
        float[] hsv = new float[3];
        Color.colorToHSV(c, hsv);
        hue = hsv[0];
        if (svBar != null) svBar.setColor(c);
        if (opacityBar != null) opacityBar.setColor(c);
        color = c;
        invalidate();
    }

    /** The ring or a bar moved: the colour is built again from the three parts. */
    void changed() {
        float s = svBar != null ? svBar.sat : 1, v = svBar != null ? svBar.val : 1;
        int a = opacityBar != null ? opacityBar.alpha : Color.alpha(color);
        color = Color.HSVToColor(a, new float[]{hue, s, v});
        if (svBar != null) svBar.invalidate();
        if (opacityBar != null) opacityBar.invalidate();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) * 0.85f, w = r * 0.2f;
        int[] hues = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED};
        paint.setShader(new SweepGradient(cx, cy, hues, null));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(w);
        canvas.drawCircle(cx, cy, r, paint);
        paint.setShader(null);
        paint.setStyle(Paint.Style.FILL);
        double rad = Math.toRadians(hue);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx + (float) (r * Math.cos(rad)), cy + (float) (r * Math.sin(rad)), w * 0.6f, paint);
        RectF center = new RectF(cx - r * 0.6f, cy - r * 0.6f, cx + r * 0.6f, cy + r * 0.6f);
        paint.setColor(oldCenterColor);
        canvas.drawArc(center, 90, 180, true, paint);
        paint.setColor(color);
        canvas.drawArc(center, 270, 180, true, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Any touch, even in the centre, sets the hue from its angle; HoloColorPicker moves the
        // hue only from touches on the ring, and a tap in the centre brings back the old colour.
        double deg = Math.toDegrees(Math.atan2(e.getY() - getHeight() / 2f, e.getX() - getWidth() / 2f));
        hue = (float) ((deg + 360) % 360);
        changed();
        return true;
    }
}
