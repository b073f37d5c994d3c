// Stand-in for Material MaterialDatePicker (q_2): the fields its input-mode toggle reads; no date picker is shown here.
package com.google.android.material.datepicker;

import android.view.View;
import android.widget.Checkable;

public class q_2 {
    public interface DateSelector {
        /** isSelectionComplete. */
        boolean g();
    }

    /** Confirm button. */
    public View S0;
    /** Header toggle button. */
    public Checkable Q0;
    /** Input mode: 0 calendar, 1 text. */
    public int F0;
    public DateSelector selector;

    public DateSelector x0() {
        return selector;
    }

    /** updateToggleContentDescription. */
    public void D0(Checkable toggle) {
    }

    /** startPickerFragment. */
    public void B0() {
    }
}
