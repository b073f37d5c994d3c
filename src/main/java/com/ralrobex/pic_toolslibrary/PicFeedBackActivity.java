/*
 * Shows the feedback screen and wires its back view and its submit view to listeners from the
 * app.click package. Both listeners receive this activity and the mode value 1.
 */
package com.ralrobex.pic_toolslibrary;

import android.os.Bundle;

import com.nicai.caixunhelper.R;

import app.click.ScreenActionClickListener;
import app.click.ToolActionClickListener;

public final class PicFeedBackActivity extends androidx.appcompat.app.AppCompatActivity {
    public static final int DEFAULT_MODE = 0;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_pic_feed_back);
        findViewById(R.id.leftBack).setOnClickListener(new ToolActionClickListener(this, 1));
        findViewById(R.id.commit_feed).setOnClickListener(new ScreenActionClickListener(this, 1));
    }
}
