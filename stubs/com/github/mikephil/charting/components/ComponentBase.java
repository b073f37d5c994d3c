// Stand-in for MPAndroidChart ComponentBase: text colour and size.
package com.github.mikephil.charting.components;

public class ComponentBase {
    public int mTextColor = 0xFF000000;
    public float mTextSize = 10f;

    /**
     * Stores the size exactly as given, unlike MPAndroidChart, which clamps it to 6–24 and
     * converts dp to pixels.
     */
    public void setTextSize(float size) {
        mTextSize = size;
    }
}
