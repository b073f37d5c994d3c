// Stand-in for MPAndroidChart ChartData: the data sets.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChartData {
    public final List<DataSet> mDataSets;

    public ChartData(DataSet... sets) {
        mDataSets = new ArrayList<>(Arrays.asList(sets));
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public DataSet getDataSetByIndex(int index) {
        return mDataSets.get(index);
    }

    /**
     * Recomputes only each set's y range, while MPAndroidChart also updates the chart-wide ranges.
     */
    public void notifyDataChanged() {
        for (DataSet s : mDataSets) s.calcMinMax();
    }
}
