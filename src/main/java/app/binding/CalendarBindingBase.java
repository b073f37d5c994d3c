/*
 * Abstract base for the calendar screen binding, holding typed references to its views as public
 * final fields that callers read directly.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ralterix.bc.accounts.utils.calendar.month.MonthCalendarView;
import com.ralterix.bc.accounts.utils.calendar.schedule.ScheduleLayout;
import com.ralterix.bc.accounts.utils.calendar.schedule.ScheduleRecyclerView;
import com.ralterix.bc.accounts.utils.calendar.week.WeekCalendarView;

public abstract class CalendarBindingBase extends ViewDataBinding {
  public final ImageView addAccountButton;

  public final TextView dateTitle;

  public final MonthCalendarView monthCalendar;

  public final RelativeLayout noTaskLayout;

  public final ScheduleRecyclerView scheduleList;

  public CalendarBindingBase(Object component, View view,
      int localFieldCount, ImageView addAccountButton, TextView dateTitle, MonthCalendarView monthCalendar,
      RelativeLayout monthCalendarLayout, RelativeLayout noTaskLayout, RelativeLayout scheduleListLayout,
      ScheduleRecyclerView scheduleList, ScheduleLayout scheduleLayout, WeekCalendarView weekCalendar) {
    // localFieldCount goes straight to ViewDataBinding, which sizes its observable-field tracking
    // from it; the subclass shown passes 0 because it binds no variables.
    super(component, view, localFieldCount);
    // Each field is set once from views the subclass has already cast, so a wrong slot fails in
    // the subclass with a ClassCastException.
    this.addAccountButton = addAccountButton;
    this.dateTitle = dateTitle;
    this.monthCalendar = monthCalendar;
    this.noTaskLayout = noTaskLayout;
    this.scheduleList = scheduleList;
  }
}
