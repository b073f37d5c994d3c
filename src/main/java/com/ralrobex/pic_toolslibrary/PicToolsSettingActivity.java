/*
 * Builds the settings screen from a data-binding layout and wires its toolbar, buttons and push
 * switch to listeners from the app.click package. The switch's starting state comes from a Boolean
 * preference under the key "push_setting", read through a Kotlin property reference.
 * AppPreferences.init must run before that read in onCreate.
 */
package com.ralrobex.pic_toolslibrary;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.nicai.caixunhelper.R;

import binding.ActivityPicToolsSettingBinding;
import app.click.ScreenActionClickListener;
import app.click.DispatchingClickListener;
import app.click.SettingsCheckedListener;
import app.click.SettingsClickListener;
import app.click.ToolActionClickListener;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import app.util.AppPreferences;

public final class PicToolsSettingActivity extends androidx.appcompat.app.AppCompatActivity {
    /**
     * Filled by the static initializer when the class loads, so properties[0] is ready before
     * onCreate reads the switch.
     */
    public static final KProperty<?>[] properties;
    public ActivityPicToolsSettingBinding binding;
    /**
     * Falls back to false when nothing is stored under "push_setting", so the switch starts
     * unchecked.
     */
    public final AppPreferences pushSwitch = new AppPreferences("push_setting", Boolean.FALSE);

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppPreferences.init(this);
        binding = (ActivityPicToolsSettingBinding) ViewDataBinding.inflateInternal(getLayoutInflater(), R.layout.activity_pic_tools_setting, null, false, null);
        setContentView(binding != null ? binding.getRoot() : null);
        binding.toolbar.titleView.setText(getString(R.string.tools_txt));
        binding.toolbar.navigationView.setOnClickListener(new SettingsClickListener(this, 0));
        binding.dispatchButton.setOnClickListener(new DispatchingClickListener(this, 3));
        binding.toolButton.setOnClickListener(new ToolActionClickListener(this, 3));
        binding.activityButton.setOnClickListener(new ScreenActionClickListener(this, 3));
        // Passes the pushSwitch property reference as the delegate's property argument. The stored
        // value is cast straight to Boolean to set the checked state.
        binding.pushSwitchView.setChecked((Boolean) pushSwitch.getValue(properties[0]));
        binding.pushSwitchView.setOnCheckedChangeListener(new SettingsCheckedListener(this, 0));
        binding.settingButton.setOnClickListener(new SettingsClickListener(this, 1));
    }

    static {
        // Describes pushSwitch as a property of this class whose getter signature is
        // getPushSwitch()Z, where Z is the JVM descriptor for a boolean return.
        properties = new KProperty<?>[]{new PropertyReference1Impl(PicToolsSettingActivity.class, "pushSwitch", "getPushSwitch()Z", 0)};
    }
}
