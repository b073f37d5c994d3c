// Stand-in for QuadFlask colorpicker ColorPickerDialogBuilder's positive-button listener: hands the wheel's
// selected and all colours to the ColorPickerClickListener.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

import com.flask.colorpicker.builder.ColorPickerClickListener;

public class ColorPickerConfirmListener implements DialogInterface.OnClickListener {
    public final ColorPickerDialogBuilder builder;
    public final ColorPickerClickListener listener;

    public ColorPickerConfirmListener(ColorPickerDialogBuilder builder, ColorPickerClickListener listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.onClick(dialog, builder.colorPickerView.getSelectedColor(), builder.colorPickerView.getAllColors());
    }
}
