/*
 * Sets up the shared preference store and then inflates the tools main screen through data
 * binding. Each button gets a listener from the app.click package, built with this activity and an
 * integer argument. Results coming back to the activity are checked as ZXing scan results, and any
 * scanned text is shown in a copy dialog.
 */
package com.ralrobex.pic_toolslibrary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.ViewDataBinding;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.nicai.caixunhelper.R;

import binding.ActivityPicToolsMainBinding;
import app.click.ScreenActionClickListener;
import app.click.DispatchingClickListener;
import app.click.MainMenuClickListener;
import app.click.ToolClickListener;
import app.click.ToolActionClickListener;
import app.util.AppPreferences;
import app.util.DialogUtils;

public final class PicToolsMainActivity extends androidx.appcompat.app.AppCompatActivity {
    public static final int DEFAULT_MODE = 0;
    public ActivityPicToolsMainBinding binding;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Assigned before the layout and listeners are set up, so the static
        // AppPreferences.preference field is in place before any button can be pressed.
        AppPreferences.preference = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        binding = (ActivityPicToolsMainBinding) ViewDataBinding.inflateInternal(getLayoutInflater(), R.layout.activity_pic_tools_main, null, false, null);
        setContentView(binding != null ? binding.getRoot() : null);
        // The same listener class serves both menu buttons, which differ only in the second
        // argument: DEFAULT_MODE (0) here and 1 for secondMenuButton.
        binding.mainMenuButton.setOnClickListener(new MainMenuClickListener(this, DEFAULT_MODE));
        binding.toolButton.setOnClickListener(new ToolClickListener(this, 2));
        binding.dispatchButton.setOnClickListener(new DispatchingClickListener(this, 2));
        binding.secondToolButton.setOnClickListener(new ToolActionClickListener(this, 2));
        binding.activityButton.setOnClickListener(new ScreenActionClickListener(this, 2));
        binding.secondMenuButton.setOnClickListener(new MainMenuClickListener(this, 1));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // IntentIntegrator.parseActivityResult returns null for request codes other than its own
        // scan code. A cancelled or empty scan has empty contents, so no dialog appears.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if (result != null && !TextUtils.isEmpty(result.contents)) {
            DialogUtils.showCopyDialog(this, getString(R.string.tips_txt), result.contents);
        }
    }
}
