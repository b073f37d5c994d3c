// Stand-in for MPAndroidChart LineDataSet: axis dependency, line and circle colour, line width, circle radius,
// fill alpha and colour, circle hole, value text colour and size.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

public class LineDataSet extends BarLineScatterCandleBubbleDataSet implements IDataSet {
    public YAxis.AxisDependency mAxisDependency = YAxis.AxisDependency.LEFT;
    public int color = 0xFF8CEAFF;
    public int circleColor = 0xFF8CEAFF;
    public float lineWidth = 1f;
    public float circleRadius = 4f;
    public int mFillAlpha = 85;
    public int mFillColor = 0xFF8CEAFF;
    public boolean mDrawCircleHole = true;
    public int valueTextColor = 0xFF000000;
    public float valueTextSize = 9f;

    public LineDataSet(List<? extends Entry> values, String label) {
        super(values, label);
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    /**
     * Stores the width as given, while MPAndroidChart caps it at 10 and converts dp to pixels.
     */
    public void setLineWidth(float width) {
        lineWidth = width;
    }

    /**
     * Accepts any radius, while MPAndroidChart converts it from dp and ignores values below 1.
     */
    public void setCircleRadius(float radius) {
        circleRadius = radius;
    }

    @Override
    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    @Override
    public void setValueTextSize(float size) {
        valueTextSize = size;
    }
}
