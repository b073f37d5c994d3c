// Stand-in for MPAndroidChart BarLineScatterCandleBubbleDataSet (renamed): the highlight colour (t).
package app.chart;

import java.util.List;

public class BarDataSet extends ChartDataSet {
    public int t = 0xFFFFBB73;

    public BarDataSet(List<? extends u6.f_2> values, String label) {
        super(values, label);
    }
}
