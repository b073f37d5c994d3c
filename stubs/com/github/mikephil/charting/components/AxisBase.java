// Stand-in for MPAndroidChart AxisBase: granularity, grid lines, axis line, custom minimum / maximum,
// the maximum, minimum and range.
package com.github.mikephil.charting.components;

public class AxisBase extends ComponentBase {
    public boolean mGranularityEnabled;
    public boolean mDrawGridLines = true;
    public boolean mDrawAxisLine = true;
    public boolean mCustomAxisMin;
    public boolean mCustomAxisMax;
    public float mAxisMaximum;
    public float mAxisMinimum;
    public float mAxisRange;
}
