// Stand-in for QuadFlask colorpicker's positive-button listener (renamed): the same as com.flask.colorpicker.builder's.
package app.popup;

public class ColorPickerConfirmListener extends com.flask.colorpicker.builder.ColorPickerConfirmListener {
    public ColorPickerConfirmListener(com.flask.colorpicker.builder.ColorPickerDialogBuilder builder, com.flask.colorpicker.builder.ColorPickerClickListener listener) {
        super(builder, listener);
    }
}
