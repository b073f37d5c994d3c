/*
 * An empty LinearLayout subclass with only the XML inflation constructor; it has no drawing or
 * behaviour beyond LinearLayout's.
 */
package com.ralterix.bc.accounts.utils.calendar.week;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Week strip of the schedule calendar; the list screen shows the month view only.
 */
public class WeekCalendarView extends LinearLayout {
    public WeekCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
