// Stand-in for Material MaterialButtonToggleGroup: a row of buttons of which one is checked (single selection);
// a click checks the tapped child, getCheckedButtonId() names it (View.NO_ID when none).
package com.google.android.material.button;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class MaterialButtonToggleGroup extends LinearLayout {
    private int checkedId = View.NO_ID;

    public MaterialButtonToggleGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // A click always checks the tapped child, whereas the library unchecks an already checked
        // button unless selection is required.
        child.setOnClickListener(v -> check(v.getId()));
        child.setSelected(child.getId() == checkedId);
    }

    public void check(int id) {
        checkedId = id;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(getChildAt(i).getId() == id);
        }
    }

    public int getCheckedButtonId() {
        return checkedId;
    }
}
