/*
 * Builds the menu screen. It turns navigation off, stores the app's private SharedPreferences in
 * PreferenceHolder and initialises GlobalPreferenceManager once. It then inflates the layout
 * through a data binding and attaches a click listener to six views.
 */
package com.ralterix.bc.accounts.ui;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import app.account.SettingsClickListener;
import app.actions.ActionClickListener;
import app.actions.MenuClickListener;
import app.binding.ContentLayoutBinding;
import app.navigation.NavigationUtil;
import app.popup.AppBaseActivity;
import app.prefs.PreferenceHolder;
import app.settings.ToolsClickListener;
import com.nicai.caixunhelper.R;
import com.shared.preferences.GlobalPreferenceManager;

public final class NMMenuActivity extends AppBaseActivity {
    public ContentLayoutBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NavigationUtil.forActivity(this)
                .setEnabled(false);
        // The preferences are assigned before the layout and listeners are set up.
        PreferenceHolder.preferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);

        // Any exception from init is swallowed, so the menu still opens when the manager can't be
        // set up.
        try {
            // The isInitialized check keeps a later onCreate, such as after rotation, from
            // initialising the shared singleton again.
            if (!GlobalPreferenceManager.INSTANCE.isInitialized())
                GlobalPreferenceManager.INSTANCE.init(this);

        } catch (Exception e) {
        }
        binding = (ContentLayoutBinding) ViewDataBinding.U(getLayoutInflater(), R.layout.activity_nmmenu_layout, null, false, null);
        setContentView(binding.d);
        binding.imageView.setOnClickListener(new SettingsClickListener(this, 0));
        binding.footerLayout.setOnClickListener(new ActionClickListener(this, 1));

        binding.topLeftLayout.setOnClickListener(new MenuClickListener(this, 1));
        binding.topRightLayout.setOnClickListener(new ToolsClickListener(this, 3));

        // This SettingsClickListener comes from app.settings, a different class from the
        // app.account one used for imageView and bottomRightLayout.
        binding.bottomLeftLayout.setOnClickListener(new app.settings.SettingsClickListener(this, 9));
        binding.bottomRightLayout.setOnClickListener(new SettingsClickListener(this, 1));
    }


}
