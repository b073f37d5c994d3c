// Stand-in for QuadFlask colorpicker ColorPickerDialogBuilder (renamed): the same builder, whose dialog
// builder and wheel are also named builder and pickerView.
package app.popup;

import android.content.Context;

public class ColorPickerDialog extends com.flask.colorpicker.builder.ColorPickerDialogBuilder {
    public final DialogBuilder builder = dialogBuilder;
    public final com.flask.colorpicker.ColorPickerView pickerView = colorPickerView;

    public ColorPickerDialog(Context context) {
        super(context);
    }

    public static ColorPickerDialog with(Context context) {
        return new ColorPickerDialog(context);
    }
}
