// Stand-in for QuadFlask colorpicker ColorPickerDialogBuilder (renamed): the same builder.
package app.colorpicker;

public class ColorPickerDialogBuilder extends com.flask.colorpicker.builder.ColorPickerDialogBuilder {
    public ColorPickerDialogBuilder(android.content.Context context) {
        super(context);
    }
}
