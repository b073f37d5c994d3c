// Stand-in for MPAndroidChart BarLineScatterCandleBubbleDataSet: the highlight colour.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarLineScatterCandleBubbleDataSet extends DataSet {
    public int mHighLightColor = 0xFFFFBB73;

    public BarLineScatterCandleBubbleDataSet(List<? extends Entry> values, String label) {
        super(values, label);
    }
}
