// Stand-in for QuadFlask colorpicker ColorPickerClickListener: the dialog's OK with the chosen and all colours.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    void onClick(DialogInterface dialog, int lastSelectedColor, Integer[] allColors);
}
