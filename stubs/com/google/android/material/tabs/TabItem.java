// Stand-in for Material TabItem: an XML placeholder whose android:text/android:icon become a TabLayout tab.
package com.google.android.material.tabs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class TabItem extends View {
    final CharSequence text;
    final Drawable icon;

    public TabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.icon, android.R.attr.text});
        icon = a.getDrawable(0);
        text = a.getText(1);
        a.recycle();
    }
}
