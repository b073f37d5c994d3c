/*
 * Builds a LedView in code, fills in its text, colours, size and speed from the intent extras, and
 * uses it as the whole screen.
 */
package com.ralrobex.smalltoolslibrary;

import android.graphics.Color;
import android.os.Bundle;

import com.ralrobex.smalltoolslibrary.weight.LedView;

import app.popup.AppBaseActivity;

// LED display: extras nr (text), bjys/wzys (background/text colour), sd (size), dx (speed).
public class Led1Activity extends AppBaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LedView view = new LedView(this, null);
        // The text may be null if the extra is missing.
        view.text = getIntent().getStringExtra("nr");
        // parseColor throws on a missing or unparseable string, so both colour extras are
        // required.
        view.backgroundColor = Color.parseColor(getIntent().getStringExtra("bjys"));
        view.textColor = Color.parseColor(getIntent().getStringExtra("wzys"));
        // The size extra is offset by 10 and scaled by density. The default of 50 gives 60, which
        // is 180 px at a density of 3.0.
        view.textSize = (getIntent().getIntExtra("sd", 50) + 10) * getResources().getDisplayMetrics().density;
        // The speed is always at least one step above the extra; the default of 5 gives 6, and 0
        // gives 1.
        view.speed = 1 + getIntent().getIntExtra("dx", 5);
        setContentView(view);
    }
}
