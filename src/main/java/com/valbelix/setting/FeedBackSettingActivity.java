/*
 * Inflates the feedback screen and wires two listeners with code 24, one on back and one on
 * submit; this class holds no state, so what submit does is decided by the
 * DispatchingClickListener it is given.
 */
package com.valbelix.setting;

import android.os.Bundle;

import app.click.DispatchingClickListener;
import app.click.ToolClickListener;
import app.popup.AppBaseActivity;
import com.nicai.caixunhelper.R;

/**
 * Feedback form; submitting swaps the form (feed_back_layout_1) for the thanks panel
 * (feed_back_layout_2). Nothing is sent.
 */
public class FeedBackSettingActivity extends AppBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back_setting);
        findViewById(R.id.feed_back_back).setOnClickListener(new ToolClickListener(this, 24));
        findViewById(R.id.feed_back_submit).setOnClickListener(new DispatchingClickListener(this, 24));
    }
}
