/*
 * Shows bill records for one chosen date. L inflates the layout binding. W then reads that
 * binding, so it must run after L. W gives the view model today's year, month and day, refreshes
 * it, and observes a records LiveData derived from the view model's query. It also wires the
 * calendar and add button. From then on the calendar listener rewrites the date fields and
 * refreshes, and S refreshes again whenever it runs.
 */
package app.accounts;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelProvider;

import app.binding.CalendarBindingBase;
import app.camera.handlers.ResultObserver;
import com.nicai.caixunhelper.R;
import listeners.ClickHandler;
import app.bill.BillRecord;
import kotlin.jvm.internal.Intrinsics;
import app.viewmodel.BillViewModel;
import viewmodel.RecordLoader;

import java.util.Calendar;
import java.util.List;

public final class OverTimeListFragment extends Fragment {
    /**
     * Set by L and read by W and the date listener, so it is null until L has run.
     */
    public CalendarBindingBase binding;
    public BillViewModel viewModel;
    public PopupWindow popupWindow;
    public List<? extends BillRecord> items;

    public static final int DEFAULT_MODE = 0;

    public static final class Slot<T> {
        public int index;
        public int count;
        public T value;
    }

    public static final class TextPosition {
        public String text = "";
        public float offsetX;
        public float offsetY;
    }


    @Override
    public View L(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        binding = (CalendarBindingBase) ViewDataBinding.U(inflater, R.layout.fragment_over_time_list, null, false, null);
        View root = binding.d;
        Intrinsics.checkNotNullExpressionValue(root, "dataBind!!.root");
        return root;
    }


    @Override
    public void S() {
        super.S();
        // viewModel stays null until W creates it, so calls to S before then skip the refresh.
        BillViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.refresh();
        }
    }

    @Override
    public void W(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        viewModel = new ViewModelProvider(f0()).get(BillViewModel.class);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());

        viewModel.year.j(calendar.get(Calendar.YEAR));
        // Calendar.MONTH is zero-based, so March is read as 2 and stored as 3.
        viewModel.month.j(calendar.get(Calendar.MONTH) + 1);
        viewModel.day.j(calendar.get(Calendar.DAY_OF_MONTH));
        viewModel.refresh();
        // Uses the same year/month header format that the date listener writes on month changes.
        binding.dateTitle.setText("" + calendar.get(Calendar.YEAR) + '/' + (calendar.get(Calendar.MONTH) + 1));
        Context context = k();
        // ViewModelProvider returns the same view model for the same owner, so records may already
        // exist from an earlier W call; it is then reused rather than built again.
        if (viewModel.records == null) {
            viewModel.records = Transformations.a(viewModel.query, new RecordLoader(viewModel, context));
        }
        viewModel.records.f(getViewLifecycleOwner(), new ResultObserver(this, 3));
        binding.monthCalendar.setOnCalendarClickListener(new OverTimeDateListener(this));
        binding.addAccountButton.setOnClickListener(new ClickHandler(this, 2));
    }
}
