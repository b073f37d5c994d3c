/*
 * Passes calendar events from the calendar widget to the list fragment. A month change only
 * retitles the header. A chosen day is stored in the fragment's view model, which is then
 * refreshed.
 */
package app.accounts;

import android.annotation.SuppressLint;

import calendar.OnCalendarClickListener;

public final class OverTimeDateListener implements OnCalendarClickListener {
    public final OverTimeListFragment fragment;

    public OverTimeDateListener(OverTimeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onMonthChanged(int year, int monthOfYear, int dayOfMonth) {
        fragment.binding.dateTitle.setText(year + "/" + (monthOfYear + 1));
    }

    @Override
    public void onDateSelected(int year, int monthOfYear, int dayOfMonth) {
        this.fragment.viewModel.year.j(year);
        // The +1 stores months as 1–12, the same as the Calendar.MONTH + 1 the fragment writes at
        // startup.
        this.fragment.viewModel.month.j(monthOfYear + 1);
        this.fragment.viewModel.day.j(dayOfMonth);
        this.fragment.viewModel.refresh();
    }
}
