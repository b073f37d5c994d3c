/*
 * Builds the settings screen's binding by hand and wires its controls. onCreateView inflates the
 * layout and creates the binding only when all six required children are found, otherwise it
 * throws; onViewCreated then uses that binding, so it must run after a successful onCreateView. It
 * loads the private "myPreferences" file, attaches click listeners to each row and restores the
 * switch from "isSetting" before listening for changes.
 */
package app.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import app.click.ActivityClickListener;
import app.click.DispatchingClickListener;
import app.click.SettingsCheckedListener;
import app.click.ToolClickListener;
import app.click.ToolActionClickListener;

import databinding.FragmentSettingTool4LayoutBinding;

import app.navigation.NavigationUtil;

import androidx.viewbinding.ViewBindings;

public final class SettingsFragment extends BaseSettingFragment {

    /**
     * Null until onCreateView succeeds; onViewCreated dereferences it.
     */
    public FragmentSettingTool4LayoutBinding binding;

    public android.content.SharedPreferences preferences;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view = inflater.inflate(com.nicai.caixunhelper.R.layout.fragment_setting_tool_4_layout, container, false);
        // Each required child is looked up in turn, and missingId always holds the id last tried.
        // If one is missing, the exception names that first missing view.
        int missingId = com.nicai.caixunhelper.R.id.aboutTv;
        TextView aboutTv = (TextView) ViewBindings.findChildViewById(view, missingId);
        if (aboutTv != null) {
            missingId = com.nicai.caixunhelper.R.id.backIv;
            ImageView backIv = (ImageView) ViewBindings.findChildViewById(view, missingId);
            if (backIv != null) {
                missingId = com.nicai.caixunhelper.R.id.feed_back_yijian_tools;
                LinearLayout feedBackYijianTools = (LinearLayout) ViewBindings.findChildViewById(view, missingId);
                if (feedBackYijianTools != null) {
                    missingId = com.nicai.caixunhelper.R.id.provcyTv;
                    TextView provcyTv = (TextView) ViewBindings.findChildViewById(view, missingId);
                    if (provcyTv != null) {
                        missingId = com.nicai.caixunhelper.R.id.sett_switch;
                        Switch settSwitch = (Switch) ViewBindings.findChildViewById(view, missingId);
                        if (settSwitch != null) {
                            missingId = com.nicai.caixunhelper.R.id.userTv;
                            TextView userTv = (TextView) ViewBindings.findChildViewById(view, missingId);
                            if (userTv != null) {
                                // The root is cast to LinearLayout, so the layout's root must be
                                // one; if, for example, backIv were missing, the message would end
                                // with the resource name of the backIv id, such as
                                // package:id/backIv.
                                this.binding = new FragmentSettingTool4LayoutBinding((LinearLayout) view, aboutTv, backIv, feedBackYijianTools, provcyTv, settSwitch, userTv);
                                return (LinearLayout) view;
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        NavigationUtil.with(this).setVisible(false);
        Context context = view.getContext();
        // A missing "isSetting" key reads as false.
        this.preferences = context.getSharedPreferences("myPreferences", Context.MODE_PRIVATE);
        binding.backIv.setOnClickListener(new ActivityClickListener(this, 25));
        binding.userTv.setOnClickListener(new ToolClickListener(this, 25));
        binding.provcyTv.setOnClickListener(new DispatchingClickListener(this, 25));
        binding.aboutTv.setOnClickListener(new ToolActionClickListener(this, 29));
        // This looks up the same feedback row the binding holds; SettingsClickListener case 2
        // opens FeedBackSettingActivity from it.
        LinearLayout feedbackLayout = view.findViewById(com.nicai.caixunhelper.R.id.feed_back_yijian_tools);
        feedbackLayout.setOnClickListener(new SettingsClickListener(this, 2));
        Boolean isSetting = null;
        if (preferences != null) {
            isSetting = preferences.getBoolean("isSetting", false);
        }
        // The saved state is applied before the change listener is attached, so restoring it does
        // not trigger SettingsCheckedListener.
        if (isSetting != null) {
            ((Switch) binding.settSwitch).setChecked(isSetting);
        }
        ((Switch) binding.settSwitch).setOnCheckedChangeListener(new SettingsCheckedListener(this, 1));
    }
}
