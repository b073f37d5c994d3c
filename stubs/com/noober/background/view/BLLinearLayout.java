// Stand-in for BackgroundLibrary BLLinearLayout: a LinearLayout (its bl_* drawable attributes are not used here).
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class BLLinearLayout extends LinearLayout {
    public BLLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
