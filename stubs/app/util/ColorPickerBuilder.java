// Stand-in for QuadFlask colorpicker ColorPickerDialogBuilder (renamed): the same builder.
package app.util;

public class ColorPickerBuilder extends com.flask.colorpicker.builder.ColorPickerDialogBuilder {
    public ColorPickerBuilder(android.content.Context context) {
        super(context);
    }
}
