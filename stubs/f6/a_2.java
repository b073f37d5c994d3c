// Stand-in for QuadFlask colorpicker ColorPickerClickListener (obfuscated): e() is onClick.
package f6;

import android.content.DialogInterface;

public interface a_2 extends app.colorpicker.ColorPickerListener {
    void e(DialogInterface dialog, int selectedColor, Integer[] allColors);

    @Override
    default void onColorSelected(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        e(dialog, selectedColor, allColors);
    }
}
