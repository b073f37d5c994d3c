// Stand-in for Material TextInputLayout: a vertical box around its edit field that shows the error text below it
// (app:errorEnabled).
package com.google.android.material.textfield;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nicai.caixunhelper.R;

public class TextInputLayout extends LinearLayout {
    private boolean errorEnabled;
    private CharSequence error;
    private TextView errorView;

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TextInputLayout);
        errorEnabled = a.getBoolean(R.styleable.TextInputLayout_errorEnabled, false);
        a.recycle();
    }

    /** A non-empty error turns error display on; null or empty hides it. */
    public void setError(CharSequence error) {
        if (!TextUtils.isEmpty(error)) errorEnabled = true;
        this.error = TextUtils.isEmpty(error) ? null : error;
        refresh();
    }

    public CharSequence getError() {
        return errorEnabled ? error : null;
    }

    public void setErrorEnabled(boolean enabled) {
        errorEnabled = enabled;
        if (!enabled) error = null;
        refresh();
    }

    public boolean isErrorEnabled() {
        return errorEnabled;
    }

    private void refresh() {
        if (errorView == null) {
            errorView = new TextView(getContext());
            // Fixed red here, while the library uses the theme's error colour.
            errorView.setTextColor(Color.RED);
            addView(errorView);
        }
        errorView.setText(error);
        // With display on but no error the line is GONE here, while the library keeps the error
        // line's space reserved so the layout does not jump.
        errorView.setVisibility(errorEnabled && error != null ? VISIBLE : GONE);
    }
}
