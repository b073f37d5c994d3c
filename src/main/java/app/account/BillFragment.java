/*
 * Displays a year of expense and income data as a two-axis line chart above a list of MonthSummary
 * rows. inflateCustomView builds the FragmentBillBinding, initViewModel obtains a BillViewModel,
 * and setupViews styles the chart, wraps expenseEntries and incomeEntries in LineDataSets,
 * attaches a BillAdapter and registers observers on the view model's expense, income and totals
 * LiveData. The last step sets viewModel.year to the current year, after every observer is in
 * place.
 */
package app.account;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ViewBindingHolder;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.nicai.caixunhelper.R;
import com.noober.background.view.BLLinearLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import model.MonthSummary;
import viewbinding.FragmentBillBinding;
import app.viewmodel.BillViewModel;
import viewmodel.ExpenseLoader;
import viewmodel.IncomeLoader;
import viewmodel.SummaryMapper;

public class BillFragment extends BaseFragment {
    public BillViewModel viewModel;
    public LineChart chart;
    /**
     * Created in the constructor so it is non-null, possibly empty, when setupViews hands it to
     * the expense LineDataSet.
     */
    public ArrayList<Entry> expenseEntries;
    public ArrayList<Entry> incomeEntries;
    public FragmentBillBinding binding;

    @Override
    public View inflateCustomView() {
        // Inflated with no parent; BaseFragment.L stores the returned view as rootView.
        View view = s().inflate(R.layout.fragment_bill, null, false);
        // missingId is advanced just before each lookup, so when a lookup yields null the
        // exception names that view; e.g. if bill_back exists but bill_title does not, the message
        // names bill_title.
        int missingId = R.id.bill_back;
        ImageView billBack = (ImageView) ab.b_2.r(view, R.id.bill_back);
        if (billBack != null) {
            missingId = R.id.bill_title;
            TextView billTitle = (TextView) ab.b_2.r(view, R.id.bill_title);
            if (billTitle != null) {
                missingId = R.id.bill_title_layout;
                FrameLayout billTitleLayout = (FrameLayout) ab.b_2.r(view, R.id.bill_title_layout);
                if (billTitleLayout != null) {
                    missingId = R.id.chart;
                    LineChart lineChart = (LineChart) ab.b_2.r(view, R.id.chart);
                    if (lineChart != null) {
                        missingId = R.id.list;
                        RecyclerView list = (RecyclerView) ab.b_2.r(view, R.id.list);
                        if (list != null) {
                            missingId = R.id.title;
                            BLLinearLayout title = (BLLinearLayout) ab.b_2.r(view, R.id.title);
                            if (title != null) {
                                // The root is cast to ConstraintLayout, so fragment_bill's top
                                // element must be one or this cast throws ClassCastException.
                                this.binding = new FragmentBillBinding((ConstraintLayout) view, billBack, billTitle,
                                        billTitleLayout, lineChart, list, title);
                                return this.binding.getRoot();
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns missingId into its full
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public BillFragment() {
        expenseEntries = new ArrayList<>();
        incomeEntries = new ArrayList<>();
    }

    @Override
    public void setupViews() {
        Calendar calendar = Calendar.getInstance();
        // Only YEAR is read from this calendar; currentYear is pushed into viewModel.year at the
        // end of the method.
        calendar.setTimeInMillis(System.currentTimeMillis());
        int currentYear = calendar.get(Calendar.YEAR);
        binding.billBack.setOnClickListener(new FinishClickListener(this));
        chart = binding.chart;
        // Writing mEnabled directly hides the chart's description text without going through a
        // setter.
        chart.getDescription().mEnabled = false;
        chart.setTouchEnabled(true);

        // Higher coefficients let a fling slow down more gradually; 0.9 keeps content moving for a
        // while after release.
        chart.setDragDecelerationFrictionCoef(0.9f);

        // enable scaling and dragging
        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);
        chart.setDrawGridBackground(false);
        chart.setHighlightPerDragEnabled(true);

        // if disabled, scaling can be done on x- and y-axis separately
        chart.setPinchZoom(true);

        chart.setBackgroundColor(Color.LTGRAY);

        // animate the x phase of the chart over 1500 ms
        ChartAnimator chartAnimator = chart.mAnimator;
        Easing.EasingFunction easing = Easing.Linear;
        // phaseX going from 0 to 1 reveals the lines left to right with linear easing; registering
        // the chart animator's mListener as update listener is what drives a redraw on each frame.
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(chartAnimator, "phaseX", new float[]{0f, 1f});
        animatorX.setInterpolator(easing);
        animatorX.setDuration(1500);
        animatorX.addUpdateListener(chartAnimator.mListener);
        animatorX.start();

        Legend legend = chart.getLegend();
        legend.mShape = 6;
        legend.setTextSize(11f);
        legend.mTextColor = -1;
        legend.mVerticalAlignment = 3;
        legend.mHorizontalAlignment = 1;
        legend.mOrientation = 1;
        legend.mDrawInside = false;

        // modify the xAxis
        XAxis xAxis = chart.getXAxis();
        xAxis.setTextSize(11f);
        xAxis.mTextColor = -1;
        xAxis.mDrawGridLines = false;
        xAxis.mDrawAxisLine = false;

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.mTextColor = ColorTemplate.getHoloBlue();
        // mCustomAxisMin keeps the library from deriving the left minimum from the data, so the
        // left axis starts at 0 regardless of the expense values.
        leftAxis.mCustomAxisMin = true;
        leftAxis.mAxisMinimum = 0f;
        // mAxisRange is recomputed after mAxisMinimum changes so it holds the absolute span between
        // mAxisMaximum and mAxisMinimum.
        leftAxis.mAxisRange = Math.abs(leftAxis.mAxisMaximum - leftAxis.mAxisMinimum);
        leftAxis.mDrawGridLines = true;
        leftAxis.mGranularityEnabled = true;

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.mTextColor = Color.RED;
        // With both custom flags set, the right axis stays at -200 to 900 whatever the income
        // values are, unlike the left axis whose maximum is not pinned.
        rightAxis.mAxisMinimum = -200;
        rightAxis.mAxisMaximum = 900;
        rightAxis.mCustomAxisMax = true;
        rightAxis.mCustomAxisMin = true;
        // With mAxisMinimum = -200 and mAxisMaximum = 900 the span mAxisRange is 1100.
        rightAxis.mAxisRange = Math.abs(rightAxis.mAxisMaximum - rightAxis.mAxisMinimum);
        rightAxis.mDrawGridLines = false;
        rightAxis.mDrawZeroLine = false;
        rightAxis.mGranularityEnabled = false;

        // Expenses depend on the left axis and incomes on the right, so each line is scaled
        // against its own range and equal heights need not mean equal amounts.
        LineDataSet expenseSet = new LineDataSet(expenseEntries, "支出");
        expenseSet.mAxisDependency = YAxis.AxisDependency.LEFT;
        expenseSet.setColor(ColorTemplate.getHoloBlue());
        expenseSet.setCircleColor(Color.WHITE);
        expenseSet.setLineWidth(2f);
        expenseSet.setCircleRadius(3f);
        expenseSet.mFillAlpha = 65;
        expenseSet.mFillColor = ColorTemplate.getHoloBlue();
        expenseSet.mHighLightColor = Color.rgb(244, 117, 117);

        LineDataSet incomeSet = new LineDataSet(incomeEntries, "收入");
        incomeSet.mAxisDependency = YAxis.AxisDependency.RIGHT;
        incomeSet.setColor(Color.RED);
        incomeSet.setCircleColor(Color.WHITE);
        incomeSet.setLineWidth(2f);
        incomeSet.setCircleRadius(3f);
        incomeSet.mFillAlpha = 65;
        incomeSet.mFillColor = Color.RED;
        incomeSet.mDrawCircleHole = false;

        expenseSet.mDrawCircleHole = false;
        incomeSet.mHighLightColor = Color.rgb(244, 117, 117);

        // The sets are passed in this order, so mDataSets holds expenses at index 0 and incomes at
        // index 1.
        ChartData data = new LineData(expenseSet, incomeSet);
        // Two passes over mDataSets, each with a fresh iterator, give every set white value text
        // and then a 9f text size.
        Iterator iterator = data.mDataSets.iterator();

        while (iterator.hasNext()) {
            IDataSet dataSet = (IDataSet) iterator.next();
            dataSet.setValueTextColor(Color.WHITE);
        }

        iterator = data.mDataSets.iterator();

        while (iterator.hasNext()) {
            IDataSet dataSet = (IDataSet) iterator.next();
            dataSet.setValueTextSize(9f);
        }

        chart.setData(data);

        binding.list.setLayoutManager(new LinearLayoutManager(k()));
        // The adapter is kept in a field; its items list starts empty, so the list has no rows
        // until items is filled.
        adapter = new BillAdapter(k());
        binding.list.setAdapter(adapter);

        // If expenses already holds a value that LiveData is observed directly. Otherwise the
        // result of Transformations.a over year with an ExpenseLoader is observed. Income follows
        // the same rule.
        (viewModel.expenses.d() == null
                ? Transformations.a(viewModel.year, new ExpenseLoader(viewModel, k()))
                : viewModel.expenses).f(this, new DataObserver(this, 1));

        (viewModel.incomes.d() == null
                ? Transformations.a(viewModel.year, new IncomeLoader(viewModel, k(), 0))
                : viewModel.incomes).f(this, new IncomeObserver(this, 1));

        // totals is created once, mapping viewModel.expenses through SummaryMapper; when
        // setupViews runs again the existing LiveData is reused rather than wrapped in a second
        // transformation.
        if (viewModel.totals == null) {
            viewModel.totals = Transformations.a(viewModel.expenses, new SummaryMapper(viewModel));
        }
        viewModel.totals.f(this, new TabObserver(this, 1));
        // Done last so the year-based chains observed above are registered before year receives
        // currentYear.
        viewModel.year.j(currentYear);
    }

    @Override
    public void initViewModel() {
        // The provider is built on this.f(), so every caller using that same owner receives the
        // same BillViewModel instance.
        viewModel = new ViewModelProvider(this.f()).get(BillViewModel.class);
    }

    @Override
    public int getLayoutId() {
        // Read by L only if inflateCustomView returns null; this class's inflateCustomView returns
        // the binding root or throws.
        return R.layout.fragment_bill;
    }

    public BillAdapter adapter;

    /**
     * Adapter over items, one MonthSummary per position: c() returns items.size(), h inflates
     * item_bill_list_item into a BillViewHolder, and g writes expense, income and month into that
     * holder's binding.
     */
    public class BillAdapter extends RecyclerView.d_2 {
        public List<MonthSummary> items = new ArrayList<>();
        public Context context;

        public BillAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int c() {
            return items.size();
        }

        @Override
        public void g(RecyclerView.a0_2 viewHolder, int position) {
            BillViewHolder holder = (BillViewHolder) viewHolder;
            MonthSummary item = items.get(position);
            // One decimal place with a yuan sign: an expense of 1234.56 shows as ¥1234.6;
            // String.format uses the default locale, so the decimal separator may differ by
            // device.
            holder.binding.label.setText(String.format("¥%.1f", item.expense));
            ((TextView) holder.binding.valueView).setText(String.format("¥%.1f", item.income));
            ((TextView) holder.binding.iconView).setText(item.month + "月");
        }

        @Override
        public RecyclerView.a0_2 h(ViewGroup parent, int viewType) {
            // attachToRoot is false because a RecyclerView adds the holder's view to the parent
            // itself, not here.
            View view = LayoutInflater.from(this.context)
                    .inflate(R.layout.item_bill_list_item, parent, false);
            return new BillViewHolder(view);
        }

        public class BillViewHolder extends RecyclerView.a0_2 {
            public ViewBindingHolder binding;

            public BillViewHolder(View itemView) {
                super(itemView);
                // Same missingId scheme as inflateCustomView: if expend_sum is found but
                // income_sum is not, the exception names income_sum.
                int missingId = R.id.expend_sum;
                TextView expendSum = (TextView) ab.b_2.r(itemView, R.id.expend_sum);
                if (expendSum != null) {
                    missingId = R.id.income_sum;
                    TextView incomeSum = (TextView) ab.b_2.r(itemView, R.id.income_sum);
                    if (incomeSum != null) {
                        missingId = R.id.month_txt;
                        TextView monthTxt = (TextView) ab.b_2.r(itemView, R.id.month_txt);
                        if (monthTxt != null) {
                            // itemView must be a LinearLayout; it is passed to ViewBindingHolder
                            // as both the first and the last argument.
                            LinearLayout root = (LinearLayout) itemView;
                            binding = new ViewBindingHolder(root, expendSum, incomeSum, monthTxt, root);
                            return;
                        }
                    }
                }
                String resourceName = itemView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
    }
}
