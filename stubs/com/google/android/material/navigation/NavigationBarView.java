// Stand-in for Material NavigationBarView: one equal cell (icon over title) per item of the app:menu
// resource; a click calls the listener with that MenuItem and, if it returns true, marks the item checked.
package com.google.android.material.navigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.nicai.caixunhelper.R;

public class NavigationBarView extends LinearLayout {
    private static final int[] CHECKED = {android.R.attr.state_checked}, UNCHECKED = {};
    private final Menu menu;
    private ColorStateList iconTint, textColor;
    private OnItemSelectedListener listener;

    public interface OnItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    public NavigationBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        menu = new PopupMenu(context, this).getMenu();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NavigationBarView);
        int menuRes = a.getResourceId(R.styleable.NavigationBarView_menu, 0);
        // Without app:itemIconTint or app:itemTextColor, icons keep their own colours and titles
        // keep the TextView default here, while the library falls back to a themed default colour
        // list.
        iconTint = a.getColorStateList(R.styleable.NavigationBarView_itemIconTint);
        textColor = a.getColorStateList(R.styleable.NavigationBarView_itemTextColor);
        a.recycle();
        // Any number of items is accepted here, while the library's bottom bar throws when the
        // menu has more than five.
        if (menuRes != 0) new MenuInflater(context).inflate(menuRes, menu);
        int size = Math.round(24 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            item.setCheckable(true).setChecked(i == 0);
            TextView v = new TextView(context);
            v.setText(item.getTitle());
            v.setGravity(Gravity.CENTER);
            Drawable icon = item.getIcon();
            if (icon != null) {
                icon = icon.mutate();
                icon.setBounds(0, 0, size, size);
                v.setCompoundDrawables(null, icon, null, null);
            }
            v.setOnClickListener(view -> {
                if (listener == null || listener.onNavigationItemSelected(item)) {
                    for (int j = 0; j < menu.size(); j++) menu.getItem(j).setChecked(menu.getItem(j) == item);
                    refresh();
                }
            });
            addView(v, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        refresh();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /** null shows the icons in their own colours. */
    public void setItemIconTintList(ColorStateList tint) {
        iconTint = tint;
        refresh();
    }

    private void refresh() {
        for (int i = 0; i < menu.size(); i++) {
            int[] state = menu.getItem(i).isChecked() ? CHECKED : UNCHECKED;
            TextView v = (TextView) getChildAt(i);
            v.setSelected(state == CHECKED);
            if (textColor != null) v.setTextColor(textColor.getColorForState(state, textColor.getDefaultColor()));
            Drawable icon = v.getCompoundDrawables()[1];
            if (icon != null) icon.setTintList(iconTint == null ? null : ColorStateList.valueOf(iconTint.getColorForState(state, iconTint.getDefaultColor())));
        }
    }
}
