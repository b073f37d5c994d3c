/*
 * Shows the splash layout, then branches on the stored "isAgressment" flag. Without it, an
 * AgreementDialog opens with an AgreementCallback attached; with it, an AgreementCallback runs
 * after a delay.
 */
package com.ralterix.bc.accounts.ui;

import android.os.Bundle;
import android.widget.FrameLayout;

import app.account.AgreementCallback;
import app.dialog.AgreementDialog;
import app.popup.AppBaseActivity;
import app.store.CategoryStore;
import com.nicai.caixunhelper.R;

public class SplashActivity extends AppBaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tools_splash);
        // A missing key reads as false, so a first launch takes the dialog path.
        boolean isAgressment = CategoryStore.getInstance(this).getSettings().preferences.getBoolean("isAgressment", false);
        if (!isAgressment) {
            AgreementDialog dialog = new AgreementDialog(this, R.style.dialog);
            dialog.show();
            dialog.callback = new AgreementCallback(this);
        } else {
            FrameLayout adView = findViewById(R.id.splash_ad_view);
            // Posted on the ad view, the callback runs once on the main thread after about 1000
            // ms.
            adView.postDelayed(new AgreementCallback(this), 1000);
        }
    }


}
