/*
 * Implements ViewBinding for the bill screen over views the caller has already found: getRoot
 * returns the ConstraintLayout, and the back button, line chart and record list are exposed as
 * fields.
 */
package viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.noober.background.view.BLLinearLayout;

/**
 * View binding of fragment_bill.
 */
public final class FragmentBillBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView billBack;
    public final LineChart chart;
    public final RecyclerView list;

    /**
     * Only assigns, with nothing looked up or checked, so every view must come from the same
     * inflated fragment_bill tree.
     */
    public FragmentBillBinding(ConstraintLayout rootView, ImageView billBack, TextView billTitle, FrameLayout billTitleLayout,
            LineChart chart, RecyclerView list, BLLinearLayout title) {
        this.rootView = rootView;
        this.billBack = billBack;
        this.chart = chart;
        this.list = list;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
