// Stand-in for MPAndroidChart DataSet: the entries, their label and y range; calcMinMax() recomputes the range.
package com.github.mikephil.charting.data;

import java.util.List;

public class DataSet {
    public List<? extends Entry> mEntries;
    public final String mLabel;
    public float mYMin;
    public float mYMax;

    /**
     * A null list makes calcMinMax throw here, while MPAndroidChart's DataSet puts an empty list
     * in its place.
     */
    public DataSet(List<? extends Entry> values, String label) {
        this.mEntries = values;
        this.mLabel = label;
        calcMinMax();
    }

    public void calcMinMax() {
        mYMin = Float.MAX_VALUE;
        mYMax = -Float.MAX_VALUE;
        for (Entry e : mEntries) {
            mYMin = Math.min(mYMin, e.y);
            mYMax = Math.max(mYMax, e.y);
        }
    }
}
