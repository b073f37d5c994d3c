/*
 * Binds a calendar screen's layout to typed view fields through androidx data binding. The public
 * constructor has ViewDataBinding.mapBindings walk the inflated tree into a ten-slot array keyed
 * by VIEW_INDEX_MAP, and the private constructor casts each slot and hands it to
 * CalendarBindingBase. No variables are bound, so dirtyFlags only records whether a rebind is
 * pending: construction and invalidateAll set it and call requestRebind, executeBindings clears
 * it, and hasPendingBindings reads it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nicai.caixunhelper.R;
import com.ralterix.bc.accounts.utils.calendar.month.MonthCalendarView;
import com.ralterix.bc.accounts.utils.calendar.schedule.ScheduleLayout;
import com.ralterix.bc.accounts.utils.calendar.schedule.ScheduleRecyclerView;
import com.ralterix.bc.accounts.utils.calendar.week.WeekCalendarView;

public class AccountCalendarBindingImpl extends CalendarBindingBase {

    // 布局中带 id 的视图在绑定数组中的下标
    public static final SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();
    static {
        VIEW_INDEX_MAP.put(R.id.add_account,1);
        VIEW_INDEX_MAP.put(R.id.data_title,2);
        VIEW_INDEX_MAP.put(R.id.slSchedule,3);
        VIEW_INDEX_MAP.put(R.id.rlMonthCalendar,4);
        VIEW_INDEX_MAP.put(R.id.mcvCalendar,5);
        VIEW_INDEX_MAP.put(R.id.wcvCalendar,6);
        VIEW_INDEX_MAP.put(R.id.rlScheduleList,7);
        VIEW_INDEX_MAP.put(R.id.rvScheduleList,8);
        VIEW_INDEX_MAP.put(R.id.rlNoTask,9);
    }

    /**
     * Starts with every bit set, and the constructor then sets it to 1 before any binding pass
     * runs.
     */
    public long dirtyFlags = -1;

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    public AccountCalendarBindingImpl(DataBindingComponent component, View view) {
        // The count 10 covers slot 0 for the root plus ids 1 through 9 in VIEW_INDEX_MAP, so an
        // index above 9 would need a larger count.
        this(component, view, ViewDataBinding.mapBindings(component, view, 10, null, VIEW_INDEX_MAP));
    }

    // bindings 下标 0 为根视图
    private AccountCalendarBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (ImageView) bindings[1], (TextView) bindings[2], (MonthCalendarView) bindings[5],
                (RelativeLayout) bindings[4], (RelativeLayout) bindings[9], (RelativeLayout) bindings[7],
                (ScheduleRecyclerView) bindings[8], (ScheduleLayout) bindings[3], (WeekCalendarView) bindings[6]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so the library can find it from that view later.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }
}
