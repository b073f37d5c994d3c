/*
 * Fills the window with one plain red View built in code and gives it a ScreenActionClickListener
 * of kind 27, so the whole screen is the tap target.
 */
package com.ralrobex.smalltoolslibrary;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import app.click.ScreenActionClickListener;
import app.popup.AppBaseActivity;

// Screen test: red, then each tap shows green, blue and white; the next tap closes.
public class ScreenActivity extends AppBaseActivity {
    public int colorStep;
    public View screenView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenView = new View(this);
        screenView.setBackgroundColor(Color.RED);
        screenView.setOnClickListener(new ScreenActionClickListener(this, 27));
        setContentView(screenView);
    }
}
