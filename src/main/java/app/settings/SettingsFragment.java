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

import views.ViewFinder;

/**
 * Settings screen with agreement, privacy, about and feedback entries, plus a switch whose saved
 * state is read from "isSetting".
 */
public final class SettingsFragment extends BaseSettingFragment {

    public static SettingsFragment instance;

    public FragmentSettingTool4LayoutBinding binding;

    public android.content.SharedPreferences preferences;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view = inflater.inflate(com.nicai.caixunhelper.R.layout.fragment_setting_tool_4_layout, container, false);
        // Each required child is looked up in turn, and i always holds the id last tried. If one
        // is missing, the exception names that first missing view.
        int i = com.nicai.caixunhelper.R.id.aboutTv;
        View view2 = view;
        TextView aboutTV = (TextView) ViewFinder.findChildViewById(view2, i);
        if (aboutTV != null) {
            i = com.nicai.caixunhelper.R.id.backIv;
            ImageView backIv = (ImageView) ViewFinder.findChildViewById(view2, i);
            if (backIv != null) {
                i = com.nicai.caixunhelper.R.id.feed_back_yijian_tools;
                LinearLayout llFeedbackYijian = (LinearLayout) ViewFinder.findChildViewById(view2, i);
                if (llFeedbackYijian != null) {
                    i = com.nicai.caixunhelper.R.id.provcyTv;
                    TextView provcyTV = (TextView) ViewFinder.findChildViewById(view2, i);
                    if (provcyTV != null) {
                        i = com.nicai.caixunhelper.R.id.sett_switch;
                        Switch sett_switch = (Switch) ViewFinder.findChildViewById(view2, i);
                        if (sett_switch != null) {
                            i = com.nicai.caixunhelper.R.id.userTv;
                            TextView userTV = (TextView) ViewFinder.findChildViewById(view2, i);
                            if (userTV != null) {
                                // The binding is created only when all six views exist.
                                // onViewCreated relies on it being set.
                                this.binding = new FragmentSettingTool4LayoutBinding((LinearLayout) view2, aboutTV, backIv, llFeedbackYijian, provcyTV, sett_switch, userTV);
                                LinearLayout linearLayout = (LinearLayout) view2;
                                return linearLayout;
                            }
                        }
                    }
                }
            }
        }
        String missingId = "Missing required view with ID: ".concat(view2.getResources().getResourceName(i));
        throw new NullPointerException(missingId);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        NavigationUtil.with(this).setVisible(false);
        Context context = view.getContext();
        // Mode 0 is Context.MODE_PRIVATE.
        this.preferences = context.getSharedPreferences("myPreferences", 0);
        FragmentSettingTool4LayoutBinding binding1 = this.binding;
        binding1.backIv.setOnClickListener(new ActivityClickListener(this, 25));
        FragmentSettingTool4LayoutBinding binding2 = this.binding;
        binding2.userTv.setOnClickListener(new ToolClickListener(this, 25));
        FragmentSettingTool4LayoutBinding binding3 = this.binding;
        binding3.provcyTv.setOnClickListener(new DispatchingClickListener(this, 25));
        FragmentSettingTool4LayoutBinding binding4 = this.binding;
        binding4.aboutTv.setOnClickListener(new ToolActionClickListener(this, 29));
        LinearLayout llFeedbackYijian = view.findViewById(com.nicai.caixunhelper.R.id.feed_back_yijian_tools);
        llFeedbackYijian.setOnClickListener(new SettingsClickListener(this, 2));
        Boolean bool = null;
        if (preferences != null) {
            // Defaults to false when the key has never been written, so the switch then starts
            // unchecked.
            bool = preferences.getBoolean("isSetting", false);
        }
        if (bool != null) {
            FragmentSettingTool4LayoutBinding binding5 = this.binding;
            ((Switch) binding5.settSwitch).setChecked(bool);
        }
        // The listener is attached after the initial setChecked, so restoring the saved state does
        // not trigger it.
        FragmentSettingTool4LayoutBinding binding6 = this.binding;
        ((Switch) binding6.settSwitch).setOnCheckedChangeListener(new SettingsCheckedListener(this, 1));
    }
}
