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
import androidx.lifecycle.f0_2;
import androidx.lifecycle.h0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ViewBindingHolder;

import com.github.mikephil.charting.charts.LineChart;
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

/**
 * Shows a line chart with expense and income entries above a list of MonthSummary rows. Data comes
 * from the view model and is keyed on its year.
 */
public class BillFragment extends BaseFragment {
    public BillViewModel viewModel;
    public LineChart chart;
    public ArrayList<u6.f_2> expenseEntries;
    public ArrayList<u6.f_2> incomeEntries;
    public FragmentBillBinding binding;

    @Override
    public View inflateCustomView() {
        View view = s().inflate(R.layout.fragment_bill, null, false);
        // missingId is advanced before each lookup, so the exception names the first required view
        // that was not found. Keep each id update paired with its lookup.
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
                                this.binding = new FragmentBillBinding((ConstraintLayout) view, billBack, billTitle,
                                        billTitleLayout, lineChart, list, title);
                                return this.binding.getRoot();
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child is absent; the resource name makes the failing id
        // readable.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public BillFragment() {
        // Created here so setupViews always has non-null lists to hand to the two chart data sets.
        expenseEntries = new ArrayList<>();
        incomeEntries = new ArrayList<>();
    }

    @Override
    public void setupViews() {
        Calendar calendar = Calendar.getInstance();
        // Only the year is read. It is pushed into the view model at the very end of setupViews.
        calendar.setTimeInMillis(System.currentTimeMillis());
        int currentYear = calendar.get(Calendar.YEAR);
        binding.billBack.setOnClickListener(new FinishClickListener(this));
        chart = binding.chart;
        chart.getDescription().a = false;
        chart.setTouchEnabled(true);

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
        r6.a_2 chartAnimator = chart.A;
        r6.b_2.c_2 easing = r6.b_2.a;
        // The property name "phaseX" must match a setter on the chart animator, or the animation
        // changes nothing.
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(chartAnimator, "phaseX", new float[]{0f, 1f});
        animatorX.setInterpolator(easing);
        animatorX.setDuration(1500);
        animatorX.addUpdateListener(chartAnimator.a);
        animatorX.start();

        t6.e_2 legend = chart.getLegend();
        legend.l = 6;
        legend.a(11f);
        legend.e = -1;
        legend.h = 3;
        legend.g = 1;
        legend.i = 1;
        legend.j = false;

        // modify the xAxis
        t6.h_2 xAxis = chart.getXAxis();
        xAxis.a(11f);
        xAxis.e = -1;
        xAxis.q = false;
        xAxis.r = false;

        t6.i_2 leftAxis = chart.getAxisLeft();
        leftAxis.e = b7.a_2.a();
        leftAxis.x = true;
        leftAxis.A = 0f;
        // B is recomputed after A changes so it holds the absolute span between z and A.
        leftAxis.B = Math.abs(leftAxis.z - leftAxis.A);
        leftAxis.q = true;
        leftAxis.p = true;

        t6.i_2 rightAxis = chart.getAxisRight();
        rightAxis.e = Color.RED;
        rightAxis.A = -200;
        rightAxis.z = 900;
        rightAxis.y = true;
        rightAxis.x = true;
        // With A = -200 and z = 900 the span B is 1100.
        rightAxis.B = Math.abs(rightAxis.z - rightAxis.A);
        rightAxis.q = false;
        rightAxis.E = false;
        rightAxis.p = false;

        // Expense entries are tied to the left axis and income entries to the right axis, whose
        // range is set above.
        u6.h_2 expenseSet = new u6.h_2(expenseEntries, "支出");
        expenseSet.d = t6.i_2.a_2.LEFT;
        expenseSet.y0(b7.a_2.a());
        expenseSet.D0(Color.WHITE);
        expenseSet.C0(2f);
        expenseSet.E0(3f);
        expenseSet.y = 65;
        expenseSet.x = b7.a_2.a();
        expenseSet.t = Color.rgb(244, 117, 117);

        u6.h_2 incomeSet = new u6.h_2(incomeEntries, "收入");
        incomeSet.d = t6.i_2.a_2.RIGHT;
        incomeSet.y0(Color.RED);
        incomeSet.D0(Color.WHITE);
        incomeSet.C0(2f);
        incomeSet.E0(3f);
        incomeSet.y = 65;
        incomeSet.x = Color.RED;
        incomeSet.I = false;

        expenseSet.I = false;
        incomeSet.t = Color.rgb(244, 117, 117);

        // Both sets go into one data object, and each loop below styles every set in it.
        u6.d_2 data = new u6.g_2(expenseSet, incomeSet);
        Iterator iterator = data.i.iterator();

        while (iterator.hasNext()) {
            y6.d_2 dataSet = (y6.d_2) iterator.next();
            dataSet.Y(Color.WHITE);
        }

        iterator = data.i.iterator();

        while (iterator.hasNext()) {
            y6.d_2 dataSet = (y6.d_2) iterator.next();
            dataSet.t(9f);
        }

        // Data is assigned after all axis and set styling has been applied.
        chart.setData(data);

        binding.list.setLayoutManager(new LinearLayoutManager(k()));
        adapter = new BillAdapter(k());
        binding.list.setAdapter(adapter);

        // If expenses already holds a value that LiveData is observed directly. Otherwise the
        // result of f0_2.a over year with an ExpenseLoader is observed. Income follows the same
        // rule.
        (viewModel.expenses.d() == null
                ? f0_2.a(viewModel.year, new ExpenseLoader(viewModel, k()))
                : viewModel.expenses).f(this, new DataObserver(this, 1));

        (viewModel.incomes.d() == null
                ? f0_2.a(viewModel.year, new IncomeLoader(viewModel, k(), 0))
                : viewModel.incomes).f(this, new IncomeObserver(this, 1));

        // totals is built from expenses only once and then reused. Calling setupViews again adds
        // an observer but no second mapping.
        if (viewModel.totals == null) {
            viewModel.totals = f0_2.a(viewModel.expenses, new SummaryMapper(viewModel));
        }
        viewModel.totals.f(this, new TabObserver(this, 1));
        // Set last, after every observer above is attached.
        viewModel.year.j(currentYear);
    }

    @Override
    public void initViewModel() {
        // Called from BaseFragment.L before setupViews can run, so viewModel is set when
        // setupViews reads it.
        viewModel = new h0_2(this.f()).a(BillViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bill;
    }

    public BillAdapter adapter;

    /**
     * Starts with an empty items list, so the list shows no rows until items is filled.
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
            // Amounts use one decimal, e.g. 1234.56 is shown as "¥1234.6". String.format uses the
            // default locale, so the decimal separator can vary.
            holder.binding.label.setText(String.format("¥%.1f", item.expense));
            ((TextView) holder.binding.valueView).setText(String.format("¥%.1f", item.income));
            ((TextView) holder.binding.iconView).setText(item.month + "月");
        }

        @Override
        public RecyclerView.a0_2 h(ViewGroup parent, int viewType) {
            // Not attached here; the RecyclerView adds the row itself, using the parent's layout
            // params.
            View view = LayoutInflater.from(this.context)
                    .inflate(R.layout.item_bill_list_item, parent, false);
            return new BillViewHolder(view);
        }

        public class BillViewHolder extends RecyclerView.a0_2 {
            public ViewBindingHolder binding;

            public BillViewHolder(View itemView) {
                super(itemView);
                // Same lookup pattern as the fragment. The item view is cast to LinearLayout, so
                // the row layout root must be one or the cast throws.
                int missingId = R.id.expend_sum;
                TextView expendSum = (TextView) ab.b_2.r(itemView, R.id.expend_sum);
                if (expendSum != null) {
                    missingId = R.id.income_sum;
                    TextView incomeSum = (TextView) ab.b_2.r(itemView, R.id.income_sum);
                    if (incomeSum != null) {
                        missingId = R.id.month_txt;
                        TextView monthTxt = (TextView) ab.b_2.r(itemView, R.id.month_txt);
                        if (monthTxt != null) {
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
