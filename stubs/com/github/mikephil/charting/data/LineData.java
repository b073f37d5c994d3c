// Stand-in for MPAndroidChart LineData: ChartData of line sets.
package com.github.mikephil.charting.data;

public class LineData extends ChartData {
    public LineData(LineDataSet... sets) {
        super(sets);
    }
}
