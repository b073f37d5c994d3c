/*
 * Serves two screens, picked by kind. Kind 0 shows the full-colour icon of a newly selected
 * category on AccountFragment. Any other kind turns a list of MonthAmount into twelve month
 * entries, stores them on BillFragment as incomeEntries, and when the chart already has data
 * writes them into its second data set and redraws.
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

// kind 0 shows the selected category icon, any other kind feeds the income chart
public final class IncomeObserver implements Observer {
    public final int kind;
    public final Object target;

    public IncomeObserver(BaseFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object object) {
        switch (kind) {
            case 0: {
                AccountFragment accountFragment = (AccountFragment)this.target;
                CategoryItem categoryItem = (CategoryItem)object;
                // Uses iconRes, the full-colour icon, not the grey one.
                accountFragment.binding.image.setImageResource(categoryItem.iconRes);
                break;
            }
            default: {
                BillFragment billFragment = (BillFragment)this.target;
                List<MonthAmount> monthAmounts = (List<MonthAmount>)object;
                Log.d("bill", " income size:" + monthAmounts.size());
                ArrayList<Entry> monthEntries = new ArrayList<Entry>();
                for (int j = 1; j <= 12; ++j) {
                    // Every month from 1 to 12 starts at zero so months without income still
                    // appear.
                    monthEntries.add(new Entry(j, 0.0f));
                }
                Iterator<MonthAmount> iterator = monthAmounts.iterator();
                while (iterator.hasNext()) {
                    MonthAmount monthAmount = iterator.next();
                    // Month 5 with amount 80 sets index 4 to y 80; a month outside 1 to 12 raises
                    // IndexOutOfBoundsException.
                    monthEntries.get(monthAmount.month - 1).y = monthAmount.amount;
                }
                billFragment.incomeEntries = monthEntries;
                if (billFragment.chart.getData() != null && ((ChartData)billFragment.chart.getData()).getDataSetCount() > 0) {
                    // Index 1 is the data set for income; DataObserver writes expenses into index
                    // 0.
                    DataSet set = (BarLineScatterCandleBubbleDataSet)((ChartData)billFragment.chart.getData()).getDataSetByIndex(1);
                    set.mEntries = billFragment.incomeEntries;
                    set.calcMinMax();
                    ((ChartData)billFragment.chart.getData()).notifyDataChanged();
                    billFragment.chart.notifyDataSetChanged();
                }
                break;
            }
        }
    }
}
