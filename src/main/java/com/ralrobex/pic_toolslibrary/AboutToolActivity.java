/*
 * About screen that only inflates its layout and gives the back view and the logo each a listener
 * built around this activity with kind 0. All behaviour on this screen lives in those listeners.
 */
package com.ralrobex.pic_toolslibrary;

import android.os.Bundle;

import app.click.ActivityClickListener;
import app.click.ToolClickListener;
import app.popup.AppBaseActivity;
import com.nicai.caixunhelper.R;

/** About page of the pic tools: name and version; ten taps on the logo copy the device id. */
public class AboutToolActivity extends AppBaseActivity {
    public int clickCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_tool);
        findViewById(R.id.pt_about_back).setOnClickListener(new ActivityClickListener(this, 0));
        findViewById(R.id.pt_about_logo).setOnClickListener(new ToolClickListener(this, 0));
    }
}
