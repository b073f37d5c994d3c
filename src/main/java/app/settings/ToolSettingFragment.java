package app.settings;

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
import app.views.Preconditions;

/**
 * Settings screen built from fragment_setting_tool. It is set up the same way as
 * ToolSettingFragment4 but uses different ids and listener codes.
 */
public final class ToolSettingFragment extends BaseSettingFragment {
    public static ToolSettingFragment settingFragment;
    public ToolSettingFragmentBinding binding;
    public SharedPreferences preferences;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment's container attaches the returned view
        // itself.
        View view = inflater.inflate(com.nicai.caixunhelper.R.layout.fragment_setting_tool, group, false);
        // i follows each lookup, so the exception names the first id that was not found.
        int i = com.nicai.caixunhelper.R.id.aboutTv;
        TextView textView = (TextView) Preconditions.findRequiredView(view, com.nicai.caixunhelper.R.id.aboutTv);
        if (textView != null) {
            i = com.nicai.caixunhelper.R.id.backIv;
            ImageView imageView = (ImageView) Preconditions.findRequiredView(view, com.nicai.caixunhelper.R.id.backIv);
            if (imageView != null) {
                i = com.nicai.caixunhelper.R.id.feed_back_yijian_tools;
                LinearLayout linearLayout = (LinearLayout) Preconditions.findRequiredView(view, com.nicai.caixunhelper.R.id.feed_back_yijian_tools);
                if (linearLayout != null) {
                    i = com.nicai.caixunhelper.R.id.include_title;
                    ConstraintLayout constraintLayout = (ConstraintLayout) Preconditions.findRequiredView(view, com.nicai.caixunhelper.R.id.include_title);
                    if (constraintLayout != null) {
                        i = com.nicai.caixunhelper.R.id.provcyTv;
                        TextView textView2 = (TextView) Preconditions.findRequiredView(view, com.nicai.caixunhelper.R.id.provcyTv);
                        if (textView2 != null) {
                            i = com.nicai.caixunhelper.R.id.sett_switch;
                            Switch switchR = (Switch) Preconditions.findRequiredView(view, com.nicai.caixunhelper.R.id.sett_switch);
                            if (switchR != null) {
                                i = com.nicai.caixunhelper.R.id.title_tv;
                                TextView textView3 = (TextView) Preconditions.findRequiredView(view, com.nicai.caixunhelper.R.id.title_tv);
                                if (textView3 != null) {
                                    i = com.nicai.caixunhelper.R.id.userTv;
                                    TextView textView4 = (TextView) Preconditions.findRequiredView(view, com.nicai.caixunhelper.R.id.userTv);
                                    if (textView4 != null) {
                                        // All eight children must be present. The layout root must
                                        // be a LinearLayout, or this cast fails.
                                        this.binding = new ToolSettingFragmentBinding((LinearLayout) view, textView, imageView, linearLayout, constraintLayout, textView2, switchR, textView3, textView4);
                                        return (LinearLayout) view;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. i holds that lookup's id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override 
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Boolean z = null;
        Intrinsics.checkNotNullParameter(view, "view");
        NavigationUtil.from(this).setEnabled(false);
        // Same preferences file and key as the other settings screens, so the switch state is
        // shared among them.
        this.preferences = view.getContext().getSharedPreferences("myPreferences", 0);
        ToolSettingFragmentBinding tvTitle = this.binding;
        Intrinsics.checkNotNull(tvTitle);
        tvTitle.titleTv.setText("设置");
        ToolSettingFragmentBinding tvAbout = this.binding;
        Intrinsics.checkNotNull(tvAbout);
        tvAbout.backIv.setOnClickListener(new ToolClickListener(this, 26));
        ToolSettingFragmentBinding tvUser = this.binding;
        Intrinsics.checkNotNull(tvUser);
        tvUser.userTv.setOnClickListener(new DispatchingClickListener(this, 26));
        ToolSettingFragmentBinding tvProvacy = this.binding;
        Intrinsics.checkNotNull(tvProvacy);
        // ToolsClickListener mode 0 opens the privacy policy and casts the owner to
        // ToolSettingFragment.
        tvProvacy.provcyTv.setOnClickListener(new ToolsClickListener(this, 0));
        ToolSettingFragmentBinding tvBack = this.binding;
        Intrinsics.checkNotNull(tvBack);
        tvBack.aboutTv.setOnClickListener(new SettingsClickListener(this, 3));
        ((LinearLayout) view.findViewById(com.nicai.caixunhelper.R.id.feed_back_yijian_tools))
                .setOnClickListener(new ActivityClickListener(this, 26));
        SharedPreferences sharedPreferences = this.preferences;
        if (sharedPreferences != null) {
            // A missing key means the switch starts unchecked.
            z = Boolean.valueOf(sharedPreferences.getBoolean("isSetting", false));
        }
        if (z != null) {
            ToolSettingFragmentBinding backIv = this.binding;
            Intrinsics.checkNotNull(backIv);
            // The state is restored before the listener is attached, so this setChecked does not
            // write back or show the toast.
            backIv.settSwitch.setChecked(z.booleanValue());
        }
        ToolSettingFragmentBinding provcyTv = this.binding;
        Intrinsics.checkNotNull(provcyTv);
        // Mode 0 selects the ToolSettingFragment branch of SettingCheckedListener.
        provcyTv.settSwitch.setOnCheckedChangeListener(new SettingCheckedListener(this, 0));
    }
}
