// Stand-in for MPAndroidChart ColorTemplate: getHoloBlue.
package com.github.mikephil.charting.utils;

public final class ColorTemplate {
    public static int getHoloBlue() {
        return android.graphics.Color.rgb(51, 181, 229);
    }
}
