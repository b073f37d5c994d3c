/*
 * Builds the about screen: the back button and the logo each get a click listener carrying code
 * 23, then an AboutFragment is added into the container through a fragment transaction.
 */
package com.valbelix.setting;

import android.os.Bundle;

import app.click.DispatchingClickListener;
import app.click.ToolClickListener;
import app.popup.AppBaseActivity;
import app.settings.AboutFragment;
import com.nicai.caixunhelper.R;

/**
 * About page: hosts AboutFragment (name, version, links); ten taps on the logo copy the device id.
 */
public class AboutToolSetActivity extends AppBaseActivity {
    public int clickCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_tool_set);
        findViewById(R.id.about_back).setOnClickListener(new ToolClickListener(this, 23));
        findViewById(R.id.about_logo).setOnClickListener(new DispatchingClickListener(this, 23));
        // The transaction is made directly on the manager returned by s(); commit only schedules
        // the add, so the fragment appears after onCreate returns.
        androidx.fragment.app.BackStackRecord ft = new androidx.fragment.app.BackStackRecord(s());
        ft.add(R.id.about_container, new AboutFragment());
        ft.commit();
    }
}
