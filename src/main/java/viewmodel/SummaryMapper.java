/*
 * Combines monthly expense and income sums into twelve MonthSummary rows. The expenses arrive as
 * the argument, and the function that builds the rows from viewModel.incomes is handed with it to
 * Transformations.a.
 */
package viewmodel;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.Transformations;
import app.bill.MonthAmount;
import app.viewmodel.BillViewModel;
import model.MonthSummary;

/**
 * Expense sums to the twelve month rows; the rows follow {@code incomes} too.
 */
public final class SummaryMapper implements androidx.arch.core.util.Function<List<MonthAmount>, Object> {
    public final BillViewModel viewModel;

    public SummaryMapper(BillViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object apply(List<MonthAmount> expenses) {
        return Transformations.a(viewModel.incomes, (androidx.arch.core.util.Function<List<MonthAmount>, Object>) incomes -> {
            List<MonthSummary> rows = new ArrayList<>();
            // All twelve rows exist before any filling, so a month without an amount keeps its
            // defaults. Month m goes to index m - 1, so month 3 goes to rows.get(2). A month that
            // repeats keeps its last amount.
            for (int m = 1; m <= 12; m++) {
                MonthSummary row = new MonthSummary();
                row.month = m;
                rows.add(row);
            }
            for (MonthAmount e : expenses) {
                rows.get(e.month - 1).expense = e.amount;
            }
            // A null incomes list leaves only the expenses filled.
            if (incomes != null) {
                for (MonthAmount i : incomes) {
                    rows.get(i.month - 1).income = i.amount;
                }
            }
            return rows;
        });
    }
}
