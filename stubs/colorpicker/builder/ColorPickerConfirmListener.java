// Stand-in for QuadFlask colorpicker ColorPickerDialogBuilder's positive-button listener: hands the wheel's
// selected and all colours to the ColorPickerListener.
package colorpicker.builder;

import android.content.DialogInterface;

import app.colorpicker.ColorPickerListener;

public class ColorPickerConfirmListener implements DialogInterface.OnClickListener {
    public final ColorPickerDialogBuilder builder;
    public final ColorPickerListener listener;

    public ColorPickerConfirmListener(ColorPickerDialogBuilder builder, ColorPickerListener listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.onColorSelected(dialog, builder.colorPickerView.getSelectedColor(), builder.colorPickerView.getAllColors());
    }
}
