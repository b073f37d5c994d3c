// Stand-in for QuadFlask colorpicker ColorPickerDialogBuilder (renamed): the same builder; with() creates it.
package app.picker;

import android.content.Context;

public class ColorPickerDialog extends com.flask.colorpicker.builder.ColorPickerDialogBuilder {
    public ColorPickerDialog(Context context) {
        super(context);
    }

    public static ColorPickerDialog with(Context context) {
        return new ColorPickerDialog(context);
    }
}
