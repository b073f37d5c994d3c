// Stand-in for QuadFlask colorpicker ColorPickerDialogBuilder (renamed): the same builder with its fluent setters.
package com.flask.colorpicker.dialog;

import android.content.Context;

import com.flask.colorpicker.ColorListener;

public class QRColorDialogBuilder extends com.flask.colorpicker.builder.ColorPickerDialogBuilder {
    public QRColorDialogBuilder(Context context) {
        super(context);
    }

    public static QRColorDialogBuilder with(Context context) {
        return new QRColorDialogBuilder(context);
    }

    public QRColorDialogBuilder initialColor(int color) {
        initialColors[0] = color;
        return this;
    }

    public QRColorDialogBuilder wheelType(int type) {
        colorPickerView.setRenderer(new com.flask.colorpicker.ColorPickerView.Renderer(type));
        return this;
    }

    public QRColorDialogBuilder density(int density) {
        colorPickerView.setDensity(density);
        return this;
    }

    public QRColorDialogBuilder setOnColorSelectedListener(ColorListener listener) {
        colorPickerView.listeners.add(listener);
        return this;
    }

    public QRColorDialogBuilder lightnessSlider(boolean on) {
        isLightnessSliderEnabled = on;
        return this;
    }

    public QRColorDialogBuilder alphaSlider(boolean on) {
        isAlphaSliderEnabled = on;
        return this;
    }

    public QRColorDialogBuilder showColorEdit() {
        isColorEditEnabled = true;
        return this;
    }
}
