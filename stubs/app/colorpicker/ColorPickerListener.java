// Stand-in for QuadFlask colorpicker ColorPickerClickListener (renamed): the dialog's OK with the chosen and all colours.
package app.colorpicker;

import android.content.DialogInterface;

public interface ColorPickerListener {
    void onColorSelected(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
