/*
 * For a given year, starts a new thread running a TaskRunner with the view model, context, year
 * and code 2, then returns the view model's incomes holder without waiting.
 */
package viewmodel;

import android.content.Context;

import app.camera.TaskRunner;
import app.viewmodel.BillViewModel;

/**
 * Year to its income sums: TaskRunner loads the twelve months into {@code incomes}, which is returned.
 */
public final class IncomeLoader implements androidx.arch.core.util.Function<Integer, Object> {
    public final BillViewModel viewModel;
    public final Context context;
    public final int kind;

    public IncomeLoader(BillViewModel viewModel, Context context, int kind) {
        this.viewModel = viewModel;
        // The application context is kept so the background work does not hold on to an activity.
        this.context = context.getApplicationContext();
        this.kind = kind;
    }

    @Override
    public Object apply(Integer year) {
        new Thread(new TaskRunner(viewModel, context, year, 2)).start();
        return viewModel.incomes;
    }
}
