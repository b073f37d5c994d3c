// Stand-in for QuadFlask colorpicker's positive-button listener (renamed): the same as colorpicker.builder's.
package app.picker;

public class ColorPickerConfirmListener extends colorpicker.builder.ColorPickerConfirmListener {
    public ColorPickerConfirmListener(colorpicker.builder.ColorPickerDialogBuilder builder, com.flask.colorpicker.builder.ColorPickerClickListener listener) {
        super(builder, listener);
    }
}
