// Stand-in for MPAndroidChart DataSet (renamed): the entries, their label and y range; refresh() recomputes the range.
package app.chart;

import java.util.List;

public class ChartDataSet {
    public List<? extends u6.f_2> values;
    public final String label;
    public float yMin;
    public float yMax;

    public ChartDataSet(List<? extends u6.f_2> values, String label) {
        this.values = values;
        this.label = label;
        refresh();
    }

    public void refresh() {
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        for (u6.f_2 e : values) {
            yMin = Math.min(yMin, e.value);
            yMax = Math.max(yMax, e.value);
        }
    }
}
