/*
 * Serves two screens, picked by kind. Kind 0 gives the ClassifyAdapter a new category list and
 * keeps its selection in range. Any other kind maps a list of MonthAmount onto twelve month
 * entries, stores them on BillFragment as expenseEntries and, when the chart already holds data,
 * puts them into its first data set and redraws.
 */
package app.account;

import android.util.Log;

import androidx.lifecycle.Observer;

import app.bill.CategoryItem;
import app.bill.MonthAmount;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleDataSet;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

// kind 0 feeds the category adapter, any other kind feeds the expense chart
public final class DataObserver implements Observer {
    public final int kind;
    public final Object target;

    public DataObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object object) {
        switch (kind) {
            case 0: {
                AccountFragment.ClassifyAdapter classifyAdapter = (AccountFragment.ClassifyAdapter)this.target;
                List<CategoryItem> categoryItems = (List<CategoryItem>)object;
                classifyAdapter.items = categoryItems;
                // A selection past the end of the other tab's list falls back to the first item.
                if (classifyAdapter.selected >= categoryItems.size()) classifyAdapter.selected = 0;
                classifyAdapter.a.b();
                break;
            }
            default: {
                BillFragment billFragment = (BillFragment)this.target;
                List<MonthAmount> monthAmounts = (List<MonthAmount>)object;
                Log.d("bill", " expend size:" + monthAmounts.size());
                ArrayList<Entry> monthEntries = new ArrayList<Entry>();
                // Twelve entries with x from 1 to 12 all start at zero, so a month missing from
                // the list plots as zero.
                for (int j = 1; j <= 12; ++j) {
                    monthEntries.add(new Entry(j, 0.0f));
                }
                Iterator<MonthAmount> iterator = monthAmounts.iterator();
                while (iterator.hasNext()) {
                    MonthAmount monthAmount = iterator.next();
                    // Months are 1-based; month 3 with amount 250 sets index 2 to y 250, and a
                    // month outside 1 to 12 raises IndexOutOfBoundsException.
                    monthEntries.get(monthAmount.month - 1).y = monthAmount.amount;
                }
                // Stored on the fragment whether or not the chart has data yet.
                billFragment.expenseEntries = monthEntries;
                // Only an existing data set is updated; with no chart data nothing is redrawn
                // here.
                if (billFragment.chart.getData() != null && ((ChartData)billFragment.chart.getData()).getDataSetCount() > 0) {
                    DataSet set = (BarLineScatterCandleBubbleDataSet)((ChartData)billFragment.chart.getData()).getDataSetByIndex(0);
                    set.mEntries = billFragment.expenseEntries;
                    // Min and max are recomputed after swapping entries so the axis range follows
                    // the new values.
                    set.calcMinMax();
                    ((ChartData)billFragment.chart.getData()).notifyDataChanged();
                    // The data object is told of the change first, then the chart itself, so it
                    // redraws from the new values.
                    billFragment.chart.notifyDataSetChanged();
                    break;
                }
            }
        }
    }
}
