/*
 * Maps a yyyyMM query to a LiveData that a new background thread fills once with that month's
 * records. The caller gets the still-empty LiveData immediately.
 */
package viewmodel;

import android.content.Context;

import java.util.List;

import androidx.lifecycle.MutableLiveData;
import app.bill.BillRecord;
import app.viewmodel.BillViewModel;
import com.ralterix.bc.accounts.db.AccountsDataBase;

/**
 * Query (yyyyMM) to the records of that month, loaded off the main thread.
 */
public final class RecordLoader implements androidx.arch.core.util.Function<Integer, Object> {
    public final BillViewModel viewModel;
    public final Context context;

    public RecordLoader(BillViewModel viewModel, Context context) {
        this.viewModel = viewModel;
        this.context = context.getApplicationContext();
    }

    @Override
    public Object apply(Integer query) {
        MutableLiveData<List<BillRecord>> result = new MutableLiveData<>();
        // postValue is used because the value is set off the main thread. The query is split by
        // 100, so 202403 becomes year 2024 and month 3.
        new Thread(() -> result.postValue(
                AccountsDataBase.getInstance(context).recordDao().recordsOfMonth(query / 100, query % 100))).start();
        return result;
    }
}
