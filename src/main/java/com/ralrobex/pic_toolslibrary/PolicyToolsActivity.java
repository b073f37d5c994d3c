/*
 * Builds the whole page in onCreate from the extras of the intent that starts it, so the heading
 * and the address are both fixed at launch. The back button is handed to DispatchingClickListener
 * kind 10.
 */
package com.ralrobex.pic_toolslibrary;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.TextView;

import app.click.DispatchingClickListener;
import app.policy.PolicyConstants;
import app.popup.AppBaseActivity;
import com.nicai.caixunhelper.R;

/**
 * Agreement page of the pic tools: extra TITLE is the heading; extra CONTENT the address loaded,
 * or, when empty, the agreement or privacy address that the title names.
 */
public class PolicyToolsActivity extends AppBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy_tools);
        String title = getIntent().getStringExtra("TITLE");
        ((TextView) findViewById(R.id.pt_policy_title)).setText(title);
        findViewById(R.id.pt_policy_back).setOnClickListener(new DispatchingClickListener(this, 10));
        String url = getIntent().getStringExtra("CONTENT");
        if (TextUtils.isEmpty(url)) {
            // The title decides the fallback: if it equals the private_url string, privacyUrl is
            // used, and anything else, including a null title, gives userUrl.
            url = getString(R.string.private_url).equals(title) ? PolicyConstants.privacyUrl : PolicyConstants.userUrl;
        }
        ((WebView) findViewById(R.id.pt_policy_web)).loadUrl(url);
    }
}
