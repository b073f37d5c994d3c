/*
 * A Function that starts a background thread for the given year and returns the view model's
 * expenses holder at once. The thread builds twelve month entries, fills in the sums from
 * RecordDao.monthSums, and posts the list to that holder.
 */
package viewmodel;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.bill.MonthAmount;
import app.viewmodel.BillViewModel;
import com.ralterix.bc.accounts.db.AccountsDataBase;

/**
 * Year to its expense sums: twelve months (1 to 12) loaded off the main thread into
 * {@code expenses}, which is returned.
 */
public final class ExpenseLoader implements androidx.arch.core.util.Function<Integer, Object> {
    public final BillViewModel viewModel;
    public final Context context;

    public ExpenseLoader(BillViewModel viewModel, Context context) {
        this.viewModel = viewModel;
        // The application context is kept so the thread does not hold on to an activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public Object apply(Integer year) {
        new Thread(() -> {
            List<MonthAmount> months = new ArrayList<>();
            // All twelve months are created first, so months without expenses still appear with
            // the default amount.
            for (int m = 1; m <= 12; m++) {
                MonthAmount amount = new MonthAmount();
                amount.month = m;
                months.add(amount);
            }
            // Type 1 selects expenses, and each sum's month indexes the list at month - 1, so
            // March's sum lands at index 2.
            for (MonthAmount sum : AccountsDataBase.getInstance(context).recordDao().monthSums(year, 1)) {
                months.get(sum.month - 1).amount = sum.amount;
            }
            // postValue is used because this runs off the main thread; observers receive the list
            // later on the main thread.
            viewModel.expenses.postValue(months);
        }).start();
        // Returned before the thread has posted, so readers see the new list only once it arrives.
        return viewModel.expenses;
    }
}
