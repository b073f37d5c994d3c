/*
 * A LinearLayout that sets vertical orientation after the inflation constructor runs, so children
 * stack top to bottom even if the XML asks otherwise.
 */
package com.ralterix.bc.accounts.utils.calendar.schedule;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Vertical holder of the calendar and the day list.
 */
public class ScheduleLayout extends LinearLayout {
    public ScheduleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
