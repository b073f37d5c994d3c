// Stand-in for QuadFlask colorpicker OnColorSelectedListener / OnColorChangedListener: the colour under the finger.
package com.flask.colorpicker;

public interface ColorListener {
    void onColorSelected(int color);
}
