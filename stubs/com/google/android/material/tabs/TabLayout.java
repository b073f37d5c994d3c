// Stand-in for Material TabLayout: a row of equal tabs built from its TabItem children; a click selects the tab
// and tells every listener in S (c = selected, b = unselected, a = reselected); the selected tab is underlined.
package com.google.android.material.tabs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nicai.caixunhelper.R;

import java.util.ArrayList;

public class TabLayout extends LinearLayout {
    public final ArrayList<d_2> S = new ArrayList<>();
    private final ArrayList<Tab> tabs = new ArrayList<>();
    private final Paint indicator = new Paint();
    private final int indicatorHeight, textColor, selectedTextColor;
    private Tab selected;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TabLayout);
        textColor = a.getColor(R.styleable.TabLayout_tabTextColor, Color.GRAY);
        selectedTextColor = a.getColor(R.styleable.TabLayout_tabSelectedTextColor, Color.BLACK);
        indicator.setColor(a.getColor(R.styleable.TabLayout_tabIndicatorColor, selectedTextColor));
        indicatorHeight = a.getDimensionPixelSize(R.styleable.TabLayout_tabIndicatorHeight,
                Math.round(2 * getResources().getDisplayMetrics().density));
        a.recycle();
        setWillNotDraw(false);
    }

    public interface d_2 {
        void a(Tab tab);

        void b(Tab tab);

        void c(Tab tab);
    }

    public static class Tab {
        /** The tab's position. */
        public int d = -1;
        public CharSequence text;
        View view;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (!(child instanceof TabItem)) {
            // Other children are added as ordinary views here, while the library's TabLayout
            // throws IllegalArgumentException for anything that is not a TabItem.
            super.addView(child, index, params);
            return;
        }
        TabItem item = (TabItem) child;
        Tab tab = new Tab();
        tab.d = tabs.size();
        tab.text = item.text;
        TextView v = new TextView(getContext());
        v.setText(item.text);
        v.setGravity(Gravity.CENTER);
        v.setCompoundDrawablesWithIntrinsicBounds(null, item.icon, null, null);
        v.setOnClickListener(view -> select(tab));
        tab.view = v;
        tabs.add(tab);
        super.addView(v, -1, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        // The first tab becomes selected without telling S, while the library reports it through
        // the selected callback to listeners already added.
        if (selected == null) selected = tab;
        refresh();
    }

    private void select(Tab tab) {
        Tab old = selected;
        if (old == tab) {
            for (d_2 l : new ArrayList<>(S)) l.a(tab);
            return;
        }
        if (old != null) for (d_2 l : new ArrayList<>(S)) l.b(old);
        selected = tab;
        refresh();
        for (d_2 l : new ArrayList<>(S)) l.c(tab);
    }

    private void refresh() {
        for (Tab t : tabs) {
            t.view.setSelected(t == selected);
            ((TextView) t.view).setTextColor(t == selected ? selectedTextColor : textColor);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (selected != null)
            canvas.drawRect(selected.view.getLeft(), getHeight() - indicatorHeight, selected.view.getRight(), getHeight(), indicator);
    }
}
