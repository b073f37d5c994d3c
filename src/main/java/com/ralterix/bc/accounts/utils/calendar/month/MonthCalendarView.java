/*
 * Builds a month calendar entirely in code: a header with arrows and a year-month label, a weekday
 * row, and a grid of day cells rebuilt by render. One Calendar, shown, holds both the displayed
 * month and the selected day. page and select change it, call render, then notify the listener.
 * Months passed to the listener come from Calendar.MONTH, so January is 0, while the label adds 1.
 */
package com.ralterix.bc.accounts.utils.calendar.month;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

import calendar.OnCalendarClickListener;

/**
 * Month grid (Sunday first) with previous/next month arrows. Paging keeps the day of month (clamped)
 * and reports the month change and that date; a tapped day is reported as selected.
 */
public class MonthCalendarView extends LinearLayout {
    private static final int SELECTED = 0xFFBBDEFB;
    private final Calendar shown = Calendar.getInstance();
    private final TextView label;
    private final LinearLayout grid;
    private OnCalendarClickListener listener;

    public MonthCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        // Weights 1, 5 and 1 give the label five times the width of each arrow.
        header.addView(arrow("‹", -1), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        label = cell("");
        header.addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 5));
        header.addView(arrow("›", 1), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(header);
        LinearLayout week = new LinearLayout(context);
        for (String d : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            week.addView(cell(d), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(week);
        grid = new LinearLayout(context);
        grid.setOrientation(VERTICAL);
        addView(grid);
        render();
    }

    public void setOnCalendarClickListener(OnCalendarClickListener listener) {
        this.listener = listener;
    }

    private TextView arrow(String text, int step) {
        TextView v = cell(text);
        v.setOnClickListener(view -> page(step));
        return v;
    }

    private void page(int step) {
        int day = shown.get(Calendar.DAY_OF_MONTH);
        // Moving to day 1 first means the month step starts from a date that every month has.
        shown.set(Calendar.DAY_OF_MONTH, 1);
        shown.add(Calendar.MONTH, step);
        // Restores the old day, capped at the new month's length: paging forward from 31 January
        // lands on 28 February, or 29 in a leap year.
        shown.set(Calendar.DAY_OF_MONTH, Math.min(day, shown.getActualMaximum(Calendar.DAY_OF_MONTH)));
        render();
        if (listener != null) {
            listener.onMonthChanged(shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), shown.get(Calendar.DAY_OF_MONTH));
            // The month change is reported before the date selection, and both carry the clamped
            // date.
            listener.onDateSelected(shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), shown.get(Calendar.DAY_OF_MONTH));
        }
    }

    private void select(int day) {
        shown.set(Calendar.DAY_OF_MONTH, day);
        render();
        if (listener != null) {
            listener.onDateSelected(shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), day);
        }
    }

    private void render() {
        label.setText(shown.get(Calendar.YEAR) + "年" + (shown.get(Calendar.MONTH) + 1) + "月");
        grid.removeAllViews();
        Calendar first = (Calendar) shown.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // Number of blank cells before day 1: 0 when the month starts on Sunday, 6 when it starts
        // on Saturday.
        int offset = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        // Rounds up to whole weeks. Offset 3 with 31 days gives (3 + 31 + 6) / 7 * 7 = 35 cells,
        // five rows; a 28-day month starting on Sunday gives 28 cells, four rows.
        int cells = (offset + shown.getActualMaximum(Calendar.DAY_OF_MONTH) + 6) / 7 * 7;
        LinearLayout row = null;
        for (int i = 0; i < cells; i++) {
            if (i % 7 == 0) {
                row = new LinearLayout(getContext());
                grid.addView(row);
            }
            int day = i - offset + 1;
            boolean inMonth = day > 0 && day <= shown.getActualMaximum(Calendar.DAY_OF_MONTH);
            TextView v = cell(inMonth ? String.valueOf(day) : "");
            if (inMonth) {
                // Only real days get a listener, so select always receives a day that exists in
                // the shown month.
                v.setOnClickListener(view -> select(day));
                if (day == shown.get(Calendar.DAY_OF_MONTH)) {
                    v.setBackgroundColor(SELECTED);
                }
            }
            // row is never null here, because the first pass, i = 0, always starts a row.
            row.addView(v, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    private TextView cell(String text) {
        TextView v = new TextView(getContext());
        v.setText(text);
        v.setGravity(Gravity.CENTER);
        v.setPadding(0, 12, 0, 12);
        return v;
    }
}
