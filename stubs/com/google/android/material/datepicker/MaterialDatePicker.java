// Stand-in for Material MaterialDatePicker: the fields its input-mode toggle reads; no date picker is shown here.
package com.google.android.material.datepicker;

import android.view.View;
import android.widget.Checkable;

public class MaterialDatePicker {
    public interface DateSelector {
        boolean isSelectionComplete();
    }

    public View confirmButton;
    public Checkable headerToggleButton;
    /** Input mode: 0 calendar, 1 text. */
    public int inputMode;
    public DateSelector selector;

    public DateSelector getDateSelector() {
        return selector;
    }

    public void updateToggleContentDescription(Checkable toggle) {
    }

    public void startPickerFragment() {
    }
}
