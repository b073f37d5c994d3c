// Stand-in for QuadFlask colorpicker ColorPickerDialogBuilder (renamed): the same builder; showSlider / showInput
// are taken by prepare(), create() builds the dialog.
package com.flask.colorpicker;

import android.app.AlertDialog;
import android.content.Context;

public class QRColorDialogBuilder extends com.flask.colorpicker.builder.ColorPickerDialogBuilder {
    public boolean showSlider = true;
    public boolean showInput;

    public QRColorDialogBuilder(Context context) {
        super(context);
    }

    public static QRColorDialogBuilder with(Context context) {
        return new QRColorDialogBuilder(context);
    }

    public QRColorDialogBuilder setPreviewEnabled(boolean on) {
        isPreviewEnabled = on;
        return this;
    }

    public QRColorDialogBuilder setInitialColor(int color) {
        initialColors[0] = color;
        return this;
    }

    public QRColorDialogBuilder setPickerType(int type) {
        colorPickerView.setRenderer(new ColorPickerView.Renderer(type));
        return this;
    }

    public QRColorDialogBuilder setDensity(int density) {
        colorPickerView.setDensity(density);
        return this;
    }

    public QRColorDialogBuilder setOnColorChangedListener(ColorListener listener) {
        colorPickerView.colorChangedListeners.add(listener);
        return this;
    }

    public QRColorDialogBuilder setSliderEnabled(boolean on) {
        showSlider = on;
        return this;
    }

    /**
     * The slider and input flags reach the base builder only here, and the alpha slider is always
     * turned off; the library's builder sets such flags at once.
     */
    public QRColorDialogBuilder prepare() {
        isLightnessSliderEnabled = showSlider;
        isAlphaSliderEnabled = false;
        isColorEditEnabled = showInput;
        return this;
    }

    public AlertDialog create() {
        return build();
    }
}
