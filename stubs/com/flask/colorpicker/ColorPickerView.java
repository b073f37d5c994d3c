// Stand-in for QuadFlask colorpicker ColorPickerView: a colour wheel of density x density dots (hue by angle,
// saturation by radius, value from the lightness slider); a tap selects, the hex field and sliders follow.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;

import app.format.ColorFormat;
import com.flask.colorpicker.slider.AlphaSlider;
import com.flask.colorpicker.slider.LightnessSlider;

public class ColorPickerView extends View {
    public final ArrayList<ColorListener> listeners = new ArrayList<>();
    public final ArrayList<ColorListener> colorSelectedListeners = listeners;
    public final ArrayList<ColorListener> colorChangedListeners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int density = 10;
    private boolean flower;
    private float lightness = 1f;
    private int alpha = 255;
    private Integer[] colors = {null};
    private int index;
    private int selected = Color.WHITE;
    private LightnessSlider lightnessSlider;
    private AlphaSlider alphaSlider;
    private EditText colorEdit;
    private boolean editing;

    public ColorPickerView(Context context) {
        super(context);
    }

    // The wheel type: 0 draws dots growing outwards (flower), 1 even dots (circle).
    public static final class Renderer {
        public final int type;

        public Renderer(int type) {
            this.type = type;
        }
    }

    public void setRenderer(Renderer renderer) {
        flower = renderer != null && renderer.type == 0;
        invalidate();
    }

    public void setDensity(int density) {
        this.density = Math.max(2, density);
        invalidate();
    }

    public void setShowBorder(boolean show) {
    }

    public void setColorEditTextColor(int color) {
        if (colorEdit != null) colorEdit.setTextColor(color);
    }

    public void setInitialColors(Integer[] colors, int index) {
        this.colors = colors;
        this.index = index;
        Integer c = colors[index];
        if (c != null) {
            float[] hsv = new float[3];
            Color.colorToHSV(c, hsv);
            lightness = hsv[2];
            alpha = Color.alpha(c);
            select(c, false);
        }
    }

    public void setLightnessSlider(LightnessSlider slider) {
        lightnessSlider = slider;
        slider.setColorPicker(this);
    }

    public void setAlphaSlider(AlphaSlider slider) {
        alphaSlider = slider;
        slider.setColorPicker(this);
    }

    public void setColorEdit(EditText edit) {
        colorEdit = edit;
        edit.setText(ColorFormat.toHexString(selected, alphaSlider != null));
        edit.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int a, int b, int c) {
            }

            public void onTextChanged(CharSequence s, int a, int b, int c) {
            }

            public void afterTextChanged(Editable s) {
                if (editing) return;
                try {
                    select(Color.parseColor(s.toString()), false);
                } catch (IllegalArgumentException ignored) {
                }
            }
        });
    }

    public int getSelectedColor() {
        return selected;
    }

    public Integer[] getAllColors() {
        return colors;
    }

    public void setLightness(float value) {
        lightness = value;
        float[] hsv = new float[3];
        Color.colorToHSV(selected, hsv);
        hsv[2] = value;
        select(Color.HSVToColor(alpha, hsv), true);
    }

    public void setAlphaValue(float value) {
        alpha = Math.round(value * 255);
        select((selected & 0xFFFFFF) | (alpha << 24), true);
    }

    private void select(int color, boolean updateEdit) {
        selected = color;
        if (colors.length > index) colors[index] = color;
        if (lightnessSlider != null) lightnessSlider.setColor(color);
        if (alphaSlider != null) alphaSlider.setColor(color);
        if (updateEdit && colorEdit != null) {
            editing = true;
            colorEdit.setText(ColorFormat.toHexString(color, alphaSlider != null));
            editing = false;
        }
        for (ColorListener l : colorChangedListeners) l.onColorSelected(color);
        invalidate();
    }

    /**
     * Takes the exact colour under the point, unlike QuadFlask, which snaps to the nearest drawn
     * dot.
     */
    private int colorAt(float x, float y) {
        float r = Math.min(getWidth(), getHeight()) / 2f;
        double dx = x - getWidth() / 2f, dy = y - getHeight() / 2f;
        float hue = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360);
        float sat = (float) Math.min(1, Math.hypot(dx, dy) / r);
        return Color.HSVToColor(alpha, new float[]{hue, sat, lightness});
    }

    @Override
    protected void onMeasure(int w, int h) {
        int size = MeasureSpec.getSize(w);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = Math.min(getWidth(), getHeight()) / 2f, step = r / density;
        for (int i = 0; i < density; i++) {
            float ring = i * step;
            int n = Math.max(1, (int) (2 * Math.PI * ring / step));
            for (int j = 0; j < n; j++) {
                double a = 2 * Math.PI * j / n;
                float x = getWidth() / 2f + (float) (ring * Math.cos(a)), y = getHeight() / 2f + (float) (ring * Math.sin(a));
                paint.setColor(colorAt(x, y));
                canvas.drawCircle(x, y, step * (flower ? 0.2f + 0.3f * i / density : 0.45f), paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Acts only when the finger lifts, unlike QuadFlask, which also follows down and move
        // events so colour-changed listeners hear the colour while dragging.
        if (e.getAction() == MotionEvent.ACTION_UP) {
            select(colorAt(e.getX(), e.getY()), true);
            for (ColorListener l : listeners) l.onColorSelected(selected);
        }
        return true;
    }
}
