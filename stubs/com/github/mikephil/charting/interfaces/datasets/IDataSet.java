// Stand-in for MPAndroidChart IDataSet: value text colour and size.
package com.github.mikephil.charting.interfaces.datasets;

public interface IDataSet {
    void setValueTextColor(int color);

    void setValueTextSize(float size);
}
