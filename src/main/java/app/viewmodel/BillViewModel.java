/*
 * Holds bookkeeping state as LiveData fields that the fragments of one activity observe and set
 * directly. The bill type stays private and is exposed only through tabLiveData, while recordType
 * is a static shared by every instance. refresh combines the chosen year and month into one yyyyMM
 * number in query. records and totals are not created here and start null.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import app.bill.BillRecord;
import app.bill.CategoryItem;
import app.bill.MonthAmount;
import model.MonthSummary;

/**
 * Bookkeeping state shared by an activity's fragments: the bill type being added (1 expense,
 * 2 income), the categories, the chosen date and the records and monthly sums loaded for it.
 */
public class BillViewModel extends ViewModel {
    /**
     * Static, so all BillViewModel instances share this value and it outlives each of them.
     */
    public static int recordType;
    private final MutableLiveData<Integer> billType = new MutableLiveData<>();
    public MutableLiveData<List<CategoryItem>> categories = new MutableLiveData<>();
    public MutableLiveData<CategoryItem> selectedCategory = new MutableLiveData<>();
    public final MutableLiveData<Integer> year = new MutableLiveData<>();
    public final MutableLiveData<Integer> month = new MutableLiveData<>();
    public final MutableLiveData<Integer> day = new MutableLiveData<>();
    /** yyyyMM of the records to load; each refresh sets it anew. */
    public final MutableLiveData<Integer> query = new MutableLiveData<>();
    public LiveData<List<BillRecord>> records;
    public final MutableLiveData<List<MonthAmount>> expenses = new MutableLiveData<>();
    public final MutableLiveData<List<MonthAmount>> incomes = new MutableLiveData<>();
    public LiveData<List<MonthSummary>> totals;

    public MutableLiveData<Integer> tabLiveData() {
        return billType;
    }

    public void refresh() {
        // Reads year and month through d(), and query is set only when both are non-null.
        Integer y = year.d();
        Integer m = month.d();
        if (y != null && m != null) {
            // Multiplying by 100 leaves two digits for the month: year 2000 and month 7 give
            // 200007.
            query.j(y * 100 + m);
        }
    }
}
