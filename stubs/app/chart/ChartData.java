// Stand-in for MPAndroidChart ChartData (renamed): the data sets (i).
package app.chart;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChartData {
    public final List<ChartDataSet> i;

    public ChartData(ChartDataSet... sets) {
        i = new ArrayList<>(Arrays.asList(sets));
    }

    public int getDataSetCount() {
        return i.size();
    }

    public ChartDataSet getDataSet(int index) {
        return i.get(index);
    }

    public void notifyDataChanged() {
        for (ChartDataSet s : i) s.refresh();
    }
}
