// Stand-in for MPAndroidChart YAxis: drawZeroLine and AxisDependency.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public boolean mDrawZeroLine;

    public enum AxisDependency {
        LEFT, RIGHT
    }
}
