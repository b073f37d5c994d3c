// Stand-in for QuadFlask colorpicker AlphaSlider: a bar from transparent to the colour; dragging sets the alpha.
package com.flask.colorpicker.slider;

import android.content.Context;

/**
 * No checkerboard is drawn under the bar, unlike QuadFlask's alpha slider.
 */
public class AlphaSlider extends LightnessSlider {
    public AlphaSlider(Context context) {
        super(context);
    }

    @Override
    protected int start() {
        return color & 0xFFFFFF;
    }

    @Override
    protected int end() {
        return color | 0xFF000000;
    }

    @Override
    protected void onValue(float v) {
        picker.setAlphaValue(v);
    }
}
