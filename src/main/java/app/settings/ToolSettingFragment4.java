/*
 * Builds a settings screen similar to ToolSettingFragment but with its own layout, ids and a
 * header row. onCreateView resolves nine child views into a ToolSettingFragment4Binding or throws
 * with the first missing id. onViewCreated, which needs that binding, sets the title, wires the
 * links and the feedback row, and restores the switch from "isSetting" in "myPreferences". Only
 * then does it attach a SettingSwitchListener. The preference file and key are the same ones the
 * other settings fragments use, so the switch state is shared across these screens.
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
import app.databinding.ToolSettingFragment4Binding;
import app.navigation.NavigationUtil;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

public final class ToolSettingFragment4 extends BaseSettingFragment {
    public static ToolSettingFragment settingFragment;
    public static ToolSettingFragment4 instance;
    /**
     * Set only after all nine lookups succeed; onViewCreated throws if it is still null.
     */
    public ToolSettingFragment4Binding binding;
    /**
     * Assigned in onViewCreated; SettingSwitchListener reads it and skips saving while it is null.
     */
    public SharedPreferences preferences;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The root is cast to LinearLayout when the binding is built, so this layout's root must
        // be a LinearLayout.
        View view = inflater.inflate(com.nicai.caixunhelper.R.layout.fragment_setting_tool4, group, false);
        // missingId tracks the id being looked up, so the exception names the first view that is
        // missing.
        int missingId = com.nicai.caixunhelper.R.id.aboutTv4;
        // Every lookup runs only if the previous one found its view, so the first null ends the
        // chain and leaves missingId pointing at it. A wrong view type fails its cast with
        // ClassCastException instead.
        TextView aboutTv4 = (TextView) ViewBindings.findChildViewById(view, com.nicai.caixunhelper.R.id.aboutTv4);
        if (aboutTv4 != null) {
            missingId = com.nicai.caixunhelper.R.id.backIv4;
            ImageView backIv4 = (ImageView) ViewBindings.findChildViewById(view, com.nicai.caixunhelper.R.id.backIv4);
            if (backIv4 != null) {
                missingId = com.nicai.caixunhelper.R.id.feed_back_yijian_tools4;
                LinearLayout feedBackYijianTools4 = (LinearLayout) ViewBindings.findChildViewById(view, com.nicai.caixunhelper.R.id.feed_back_yijian_tools4);
                if (feedBackYijianTools4 != null) {
                    missingId = com.nicai.caixunhelper.R.id.head_ll;
                    LinearLayout headLl = (LinearLayout) ViewBindings.findChildViewById(view, com.nicai.caixunhelper.R.id.head_ll);
                    if (headLl != null) {
                        missingId = com.nicai.caixunhelper.R.id.include_title4;
                        ConstraintLayout includeTitle4 = (ConstraintLayout) ViewBindings.findChildViewById(view, com.nicai.caixunhelper.R.id.include_title4);
                        if (includeTitle4 != null) {
                            missingId = com.nicai.caixunhelper.R.id.provcyTv4;
                            TextView provcyTv4 = (TextView) ViewBindings.findChildViewById(view, com.nicai.caixunhelper.R.id.provcyTv4);
                            if (provcyTv4 != null) {
                                missingId = com.nicai.caixunhelper.R.id.sett_switch4;
                                Switch settSwitch4 = (Switch) ViewBindings.findChildViewById(view, com.nicai.caixunhelper.R.id.sett_switch4);
                                if (settSwitch4 != null) {
                                    missingId = com.nicai.caixunhelper.R.id.title_tv4;
                                    TextView titleTv4 = (TextView) ViewBindings.findChildViewById(view, com.nicai.caixunhelper.R.id.title_tv4);
                                    if (titleTv4 != null) {
                                        missingId = com.nicai.caixunhelper.R.id.userTv4;
                                        TextView userTv4 = (TextView) ViewBindings.findChildViewById(view, com.nicai.caixunhelper.R.id.userTv4);
                                        if (userTv4 != null) {
                                            // The returned view is the same root the binding
                                            // holds.
                                            this.binding = new ToolSettingFragment4Binding((LinearLayout) view, aboutTv4, backIv4, feedBackYijianTools4, headLl, includeTitle4, provcyTv4, settSwitch4, titleTv4, userTv4);
                                            return (LinearLayout) view;
                                        }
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
        // Reopened on each view creation, so the switch reflects whatever another settings
        // fragment last stored under "isSetting".
        this.preferences = view.getContext().getSharedPreferences("myPreferences", Context.MODE_PRIVATE);
        Intrinsics.checkNotNull(binding);
        binding.titleTv4.setText("设置");
        binding.backIv4.setOnClickListener(new DispatchingClickListener(this, 28));
        // ToolsClickListener mode 2 casts the owner to ToolSettingFragment4 and opens
        // PolicyToolsSetActivity titled with the user agreement, loading PolicyConstants.userUrl.
        binding.userTv4.setOnClickListener(new ToolsClickListener(this, 2));
        binding.provcyTv4.setOnClickListener(new SettingsClickListener(this, 5));
        // The feedback row is wired next through findViewById, not the binding. Its id was already
        // confirmed in onCreateView, so the lookup is not null.
        binding.aboutTv4.setOnClickListener(new ActivityClickListener(this, 28));
        ((LinearLayout) view.findViewById(com.nicai.caixunhelper.R.id.feed_back_yijian_tools4))
                .setOnClickListener(new ToolClickListener(this, 27));
        SharedPreferences sharedPreferences = this.preferences;
        if (sharedPreferences != null) {
            // Defaults to false when nothing has been stored yet, so a first visit shows the
            // switch unchecked.
            isSetting = Boolean.valueOf(sharedPreferences.getBoolean("isSetting", false));
        }
        if (isSetting != null) {
            binding.settSwitch4.setChecked(isSetting.booleanValue());
        }
        // Attached after setChecked, so restoring the saved state does not call the listener, save
        // the value or show a toast.
        binding.settSwitch4.setOnCheckedChangeListener(new SettingSwitchListener(this));
    }
}
