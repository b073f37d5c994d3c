/*
 * Builds a settings screen with a title bar, policy and agreement links, a feedback row and one
 * switch. onCreateView resolves eight child views by id into a ToolSettingFragmentBinding or
 * throws naming the first missing one. onViewCreated, which depends on that binding, sets the
 * title, attaches click listeners and restores the switch from "isSetting" in the "myPreferences"
 * preferences before attaching SettingCheckedListener in mode 0. The preference file and key are
 * the same ones the other settings fragments use, so toggling here changes what they show the next
 * time they restore.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.click.ActivityClickListener;
import app.click.DispatchingClickListener;
import app.click.ToolClickListener;
import app.databinding.ToolSettingFragmentBinding;
import app.navigation.NavigationUtil;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

public final class ToolSettingFragment extends BaseSettingFragment {
    public static ToolSettingFragment settingFragment;
    /**
     * Non-null only after onCreateView found all eight views; onViewCreated checks this before
     * using it.
     */
    public ToolSettingFragmentBinding binding;
    /**
     * Assigned in onViewCreated and read by SettingCheckedListener's mode 0 branch when the switch
     * is toggled.
     */
    public SharedPreferences preferences;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The root of this layout is cast to LinearLayout below, so it must be a LinearLayout or
        // the cast throws ClassCastException.
        View view = inflater.inflate(com.nicai.caixunhelper.R.layout.fragment_setting_tool, group, false);
        // missingId follows each lookup, so the exception names the first id that was not found.
        int missingId = com.nicai.caixunhelper.R.id.aboutTv;
        // Lookups are nested, so the binding is created only when every earlier lookup returned a
        // view. A wrong view type throws ClassCastException at that cast instead.
        TextView aboutTv = (TextView) ViewBindings.findChildViewById(view, com.nicai.caixunhelper.R.id.aboutTv);
        if (aboutTv != null) {
            missingId = com.nicai.caixunhelper.R.id.backIv;
            ImageView backIv = (ImageView) ViewBindings.findChildViewById(view, com.nicai.caixunhelper.R.id.backIv);
            if (backIv != null) {
                missingId = com.nicai.caixunhelper.R.id.feed_back_yijian_tools;
                LinearLayout feedBackYijianTools = (LinearLayout) ViewBindings.findChildViewById(view, com.nicai.caixunhelper.R.id.feed_back_yijian_tools);
                if (feedBackYijianTools != null) {
                    missingId = com.nicai.caixunhelper.R.id.include_title;
                    ConstraintLayout includeTitle = (ConstraintLayout) ViewBindings.findChildViewById(view, com.nicai.caixunhelper.R.id.include_title);
                    if (includeTitle != null) {
                        missingId = com.nicai.caixunhelper.R.id.provcyTv;
                        TextView provcyTv = (TextView) ViewBindings.findChildViewById(view, com.nicai.caixunhelper.R.id.provcyTv);
                        if (provcyTv != null) {
                            missingId = com.nicai.caixunhelper.R.id.sett_switch;
                            Switch settSwitch = (Switch) ViewBindings.findChildViewById(view, com.nicai.caixunhelper.R.id.sett_switch);
                            if (settSwitch != null) {
                                missingId = com.nicai.caixunhelper.R.id.title_tv;
                                TextView titleTv = (TextView) ViewBindings.findChildViewById(view, com.nicai.caixunhelper.R.id.title_tv);
                                if (titleTv != null) {
                                    missingId = com.nicai.caixunhelper.R.id.userTv;
                                    TextView userTv = (TextView) ViewBindings.findChildViewById(view, com.nicai.caixunhelper.R.id.userTv);
                                    if (userTv != null) {
                                        this.binding = new ToolSettingFragmentBinding((LinearLayout) view, aboutTv, backIv, feedBackYijianTools, includeTitle, provcyTv, settSwitch, titleTv, userTv);
                                        // Returns the same root the binding wraps, so the
                                        // fragment's view and binding.getRoot() are one object.
                                        return (LinearLayout) view;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. missingId holds that lookup's id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override 
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Boolean isSetting = null;
        Intrinsics.checkNotNullParameter(view, "view");
        NavigationUtil.from(this).setEnabled(false);
        // Opened on every view creation, so a recreated view picks up any value another fragment
        // wrote meanwhile.
        this.preferences = view.getContext().getSharedPreferences("myPreferences", Context.MODE_PRIVATE);
        Intrinsics.checkNotNull(binding);
        binding.titleTv.setText("设置");
        binding.backIv.setOnClickListener(new ToolClickListener(this, 26));
        binding.userTv.setOnClickListener(new DispatchingClickListener(this, 26));
        // Mode 0 makes ToolsClickListener cast its owner to ToolSettingFragment and open
        // PolicyToolsSetActivity titled with the privacy policy, loading
        // PolicyConstants.privacyUrl.
        binding.provcyTv.setOnClickListener(new ToolsClickListener(this, 0));
        // The feedback row that follows is looked up again with findViewById rather than through
        // the binding. onCreateView already proved that id exists under this root, so that lookup
        // returns the same view and is not null.
        binding.aboutTv.setOnClickListener(new SettingsClickListener(this, 3));
        ((LinearLayout) view.findViewById(com.nicai.caixunhelper.R.id.feed_back_yijian_tools))
                .setOnClickListener(new ActivityClickListener(this, 26));
        SharedPreferences sharedPreferences = this.preferences;
        if (sharedPreferences != null) {
            // Falls back to false when the key has never been written, so the switch starts
            // unchecked.
            isSetting = Boolean.valueOf(sharedPreferences.getBoolean("isSetting", false));
        }
        if (isSetting != null) {
            binding.settSwitch.setChecked(isSetting.booleanValue());
        }
        // Attached only after setChecked, so restoring the stored value does not trigger a save or
        // a toast; mode 0 selects the ToolSettingFragment branch.
        binding.settSwitch.setOnCheckedChangeListener(new SettingCheckedListener(this, 0));
    }
}
