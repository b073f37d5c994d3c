/*
 * A RecyclerView subclass that adds nothing; it has only the two-argument constructor, so it can
 * be inflated from XML but not built from a context alone.
 */
package com.ralterix.bc.accounts.utils.calendar.schedule;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The day list under the calendar.
 */
public class ScheduleRecyclerView extends RecyclerView {
    public ScheduleRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
