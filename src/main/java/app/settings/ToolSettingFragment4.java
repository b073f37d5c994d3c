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
import app.databinding.ToolSettingFragment4Binding;
import app.navigation.NavigationUtil;
import kotlin.jvm.internal.Intrinsics;
import app.views.Preconditions;

/**
 * Settings screen built from fragment_setting_tool4, with ids suffixed "4". binding and
 * preferences are only usable after onCreateView and onViewCreated have run.
 */
public final class ToolSettingFragment4 extends BaseSettingFragment {
    public static ToolSettingFragment settingFragment;
    public static ToolSettingFragment4 instance;
    public ToolSettingFragment4Binding binding;
    public SharedPreferences preferences;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment's container attaches the returned view
        // itself.
        View view = inflater.inflate(com.nicai.caixunhelper.R.layout.fragment_setting_tool4, group, false);
        // i tracks the id being looked up, so the exception names the first view that is missing.
        int i = com.nicai.caixunhelper.R.id.aboutTv4;
        TextView textView = (TextView) Preconditions.findRequiredView(view, com.nicai.caixunhelper.R.id.aboutTv4);
        if (textView != null) {
            i = com.nicai.caixunhelper.R.id.backIv4;
            ImageView imageView = (ImageView) Preconditions.findRequiredView(view, com.nicai.caixunhelper.R.id.backIv4);
            if (imageView != null) {
                i = com.nicai.caixunhelper.R.id.feed_back_yijian_tools4;
                LinearLayout linearLayout = (LinearLayout) Preconditions.findRequiredView(view, com.nicai.caixunhelper.R.id.feed_back_yijian_tools4);
                if (linearLayout != null) {
                    i = com.nicai.caixunhelper.R.id.head_ll;
                    LinearLayout linearLayout2 = (LinearLayout) Preconditions.findRequiredView(view, com.nicai.caixunhelper.R.id.head_ll);
                    if (linearLayout2 != null) {
                        i = com.nicai.caixunhelper.R.id.include_title4;
                        ConstraintLayout constraintLayout = (ConstraintLayout) Preconditions.findRequiredView(view, com.nicai.caixunhelper.R.id.include_title4);
                        if (constraintLayout != null) {
                            i = com.nicai.caixunhelper.R.id.provcyTv4;
                            TextView textView2 = (TextView) Preconditions.findRequiredView(view, com.nicai.caixunhelper.R.id.provcyTv4);
                            if (textView2 != null) {
                                i = com.nicai.caixunhelper.R.id.sett_switch4;
                                Switch switchR = (Switch) Preconditions.findRequiredView(view, com.nicai.caixunhelper.R.id.sett_switch4);
                                if (switchR != null) {
                                    i = com.nicai.caixunhelper.R.id.title_tv4;
                                    TextView textView3 = (TextView) Preconditions.findRequiredView(view, com.nicai.caixunhelper.R.id.title_tv4);
                                    if (textView3 != null) {
                                        i = com.nicai.caixunhelper.R.id.userTv4;
                                        TextView textView4 = (TextView) Preconditions.findRequiredView(view, com.nicai.caixunhelper.R.id.userTv4);
                                        if (textView4 != null) {
                                            // All nine children must be present. The layout root
                                            // must be a LinearLayout, or this cast fails.
                                            this.binding = new ToolSettingFragment4Binding((LinearLayout) view, textView, imageView, linearLayout, linearLayout2, constraintLayout, textView2, switchR, textView3, textView4);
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
        // This is reached only when a lookup returned null. i holds that lookup's id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override 
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Boolean z = null;
        Intrinsics.checkNotNullParameter(view, "view");
        NavigationUtil.from(this).setEnabled(false);
        // Same preferences file as the other settings screens, so toggling here changes the flag
        // they show.
        this.preferences = view.getContext().getSharedPreferences("myPreferences", 0);
        ToolSettingFragment4Binding tvTitle = this.binding;
        Intrinsics.checkNotNull(tvTitle);
        tvTitle.titleTv4.setText("设置");
        ToolSettingFragment4Binding tvAbout = this.binding;
        Intrinsics.checkNotNull(tvAbout);
        tvAbout.backIv4.setOnClickListener(new DispatchingClickListener(this, 28));
        ToolSettingFragment4Binding tvUser = this.binding;
        Intrinsics.checkNotNull(tvUser);
        // ToolsClickListener mode 2 opens the user agreement and expects a ToolSettingFragment4
        // owner.
        tvUser.userTv4.setOnClickListener(new ToolsClickListener(this, 2));
        ToolSettingFragment4Binding tvProvacy = this.binding;
        Intrinsics.checkNotNull(tvProvacy);
        tvProvacy.provcyTv4.setOnClickListener(new SettingsClickListener(this, 5));
        ToolSettingFragment4Binding tvBack = this.binding;
        Intrinsics.checkNotNull(tvBack);
        tvBack.aboutTv4.setOnClickListener(new ActivityClickListener(this, 28));
        ((LinearLayout) view.findViewById(com.nicai.caixunhelper.R.id.feed_back_yijian_tools4))
                .setOnClickListener(new ToolClickListener(this, 27));
        SharedPreferences sharedPreferences = this.preferences;
        if (sharedPreferences != null) {
            // A missing key means the switch starts unchecked.
            z = Boolean.valueOf(sharedPreferences.getBoolean("isSetting", false));
        }
        if (z != null) {
            ToolSettingFragment4Binding backIv = this.binding;
            Intrinsics.checkNotNull(backIv);
            // The state is restored before the listener is attached, so this setChecked does not
            // save again or show the toast.
            backIv.settSwitch4.setChecked(z.booleanValue());
        }
        ToolSettingFragment4Binding provcyTv = this.binding;
        Intrinsics.checkNotNull(provcyTv);
        // This screen uses its own SettingSwitchListener, which writes the same "isSetting" key.
        provcyTv.settSwitch4.setOnCheckedChangeListener(new SettingSwitchListener(this));
    }
}
