// Stand-in for QuadFlask colorpicker ColorPickerDialogBuilder: an AlertDialog holding the wheel, optional
// lightness / alpha sliders and a hex field; the positive button hands the chosen colour to a ColorPickerClickListener.
package com.flask.colorpicker.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.flask.colorpicker.builder.ColorPickerClickListener;
import app.format.ColorFormat;
import com.flask.colorpicker.slider.AlphaSlider;
import com.flask.colorpicker.slider.LightnessSlider;
import com.flask.colorpicker.ColorListener;
import com.flask.colorpicker.ColorPickerView;

public class ColorPickerDialogBuilder {
    public final AlertDialog.Builder builder;
    public final LinearLayout pickerContainer;
    public final ColorPickerView colorPickerView;
    public LightnessSlider lightnessSlider;
    public AlphaSlider alphaSlider;
    public EditText colorEdit;
    public boolean isLightnessSliderEnabled = true;
    public boolean isAlphaSliderEnabled = true;
    public boolean isColorEditEnabled;
    public boolean isPreviewEnabled;
    public final Integer[] initialColors = {null, null, null, null, null};

    public ColorPickerDialogBuilder(Context context) {
        builder = new AlertDialog.Builder(context);
        pickerContainer = new LinearLayout(context);
        pickerContainer.setOrientation(LinearLayout.VERTICAL);
        int pad = getDimensionAsPx(context, 0) + dp(context, 24);
        pickerContainer.setPadding(pad, 0, pad, 0);
        colorPickerView = new ColorPickerView(context);
        pickerContainer.addView(colorPickerView, new LinearLayout.LayoutParams(-1, -2));
        builder.setView(pickerContainer);
    }

    public static ColorPickerDialogBuilder with(Context context) {
        return new ColorPickerDialogBuilder(context);
    }

    private static int dp(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getDimensionAsPx(Context context, int resId) {
        return resId == 0 ? 0 : context.getResources().getDimensionPixelSize(resId);
    }

    // The last colour given is the one selected.
    public int selectedColorIndex(Integer[] colors) {
        int i = 0;
        for (int k = 0; k < colors.length; k++) if (colors[k] != null) i = k;
        return i;
    }

    public int selectedColor(Integer[] colors) {
        Integer c = colors[selectedColorIndex(colors)];
        return c == null ? Color.WHITE : c;
    }

    public boolean getLightnessSliderEnabled() {
        return isLightnessSliderEnabled;
    }

    public void setLightnessSliderEnabled(boolean on) {
        isLightnessSliderEnabled = on;
    }

    public boolean getAlphaSliderEnabled() {
        return isAlphaSliderEnabled;
    }

    public void setAlphaSliderEnabled(boolean on) {
        isAlphaSliderEnabled = on;
    }

    public ColorPickerDialogBuilder setTitle(CharSequence title) {
        builder.setTitle(title);
        return this;
    }

    public ColorPickerDialogBuilder setPositiveButton(CharSequence text, ColorPickerClickListener listener) {
        builder.setPositiveButton(text, (d, w) ->
                listener.onClick(d, colorPickerView.getSelectedColor(), colorPickerView.getAllColors()));
        return this;
    }

    public ColorPickerDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    public ColorPickerDialogBuilder initialColor(int color) {
        initialColors[0] = color;
        return this;
    }

    public ColorPickerDialogBuilder wheelType(int type) {
        colorPickerView.setRenderer(new ColorPickerView.Renderer(type));
        return this;
    }

    public ColorPickerDialogBuilder density(int density) {
        colorPickerView.setDensity(density);
        return this;
    }

    public ColorPickerDialogBuilder setOnColorSelectedListener(ColorListener listener) {
        colorPickerView.listeners.add(listener);
        return this;
    }

    public ColorPickerDialogBuilder showLightnessSlider(boolean show) {
        isLightnessSliderEnabled = show;
        return this;
    }

    public ColorPickerDialogBuilder showColorEdit(boolean show) {
        isColorEditEnabled = show;
        return this;
    }

    public ColorPickerDialogBuilder showAlphaSlider(boolean show) {
        isAlphaSliderEnabled = show;
        return this;
    }

    public ColorPickerDialogBuilder showColorPreview(boolean show) {
        isPreviewEnabled = show;
        return this;
    }

    /**
     * Never adds a colour preview row, so isPreviewEnabled has no effect, unlike QuadFlask, which
     * shows the initial colours as swatches when it is on.
     */
    public AlertDialog build() {
        Context context = builder.getContext();
        colorPickerView.setInitialColors(initialColors, selectedColorIndex(initialColors));
        int h = dp(context, 36);
        if (isLightnessSliderEnabled) {
            lightnessSlider = new LightnessSlider(context);
            pickerContainer.addView(lightnessSlider, new LinearLayout.LayoutParams(-1, h));
            colorPickerView.setLightnessSlider(lightnessSlider);
            lightnessSlider.setColor(selectedColor(initialColors));
        }
        if (isAlphaSliderEnabled) {
            alphaSlider = new AlphaSlider(context);
            pickerContainer.addView(alphaSlider, new LinearLayout.LayoutParams(-1, h));
            colorPickerView.setAlphaSlider(alphaSlider);
            alphaSlider.setColor(selectedColor(initialColors));
        }
        if (isColorEditEnabled) {
            colorEdit = new EditText(context);
            colorEdit.setSingleLine();
            colorEdit.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(isAlphaSliderEnabled ? 9 : 7)});
            colorEdit.setText(ColorFormat.toHexString(selectedColor(initialColors), isAlphaSliderEnabled));
            pickerContainer.addView(colorEdit, new LinearLayout.LayoutParams(-1, -2));
            colorPickerView.setColorEdit(colorEdit);
        }
        return builder.create();
    }
}
