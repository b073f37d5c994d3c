/*
 * Reads two string extras from the launching intent, putting TITLE into the heading and loading
 * CONTENT into the WebView; the back button gets SettingsClickListener code 1.
 */
package com.valbelix.setting;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import app.popup.AppBaseActivity;
import app.settings.SettingsClickListener;
import com.nicai.caixunhelper.R;

/**
 * Shows an agreement page: extra TITLE is the heading, extra CONTENT the address loaded in the
 * web view.
 */
public class PolicyToolsSetActivity extends AppBaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy_tools_set);
        ((TextView) findViewById(R.id.policy_title)).setText(getIntent().getStringExtra("TITLE"));
        findViewById(R.id.policy_back).setOnClickListener(new SettingsClickListener(this, 1));
        // A missing CONTENT extra leaves the web view empty rather than passing null to loadUrl.
        String url = getIntent().getStringExtra("CONTENT");
        if (url != null) {
            ((WebView) findViewById(R.id.policy_web)).loadUrl(url);
        }
    }
}
