package app.settings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.click.ActivityClickListener;
import app.click.DispatchingClickListener;
import app.databinding.PrivacyFragmentBinding;
import kotlin.jvm.internal.Intrinsics;
import app.views.Preconditions;

/**
 * Settings screen holding the agreement, privacy, about and feedback links plus the "isSetting"
 * switch. binding is set in onCreateView, and preferences is set in onViewCreated.
 */
public final class PrivacySettingFragment extends BaseSettingFragment {
    public static final int DEFAULT_MODE = 0;
    public PrivacyFragmentBinding binding;
    public SharedPreferences preferences;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment's container attaches the returned view
        // itself.
        View view = inflater.inflate(com.nicai.caixunhelper.R.layout.fragment_setting_tool2, group, false);
        // i always holds the id currently being looked up, so the exception below names the first
        // view that is missing.
        int i = com.nicai.caixunhelper.R.id.ad_container_native_center;
        FrameLayout frameLayout = (FrameLayout) Preconditions.findRequiredView(view, com.nicai.caixunhelper.R.id.ad_container_native_center);
        if (frameLayout != null) {
            i = com.nicai.caixunhelper.R.id.ad_container_native_top;
            FrameLayout frameLayout2 = (FrameLayout) Preconditions.findRequiredView(view, com.nicai.caixunhelper.R.id.ad_container_native_top);
            if (frameLayout2 != null) {
                i = com.nicai.caixunhelper.R.id.sett_switch;
                Switch switchR = (Switch) Preconditions.findRequiredView(view, com.nicai.caixunhelper.R.id.sett_switch);
                if (switchR != null) {
                    i = com.nicai.caixunhelper.R.id.tv_about_us;
                    TextView textView = (TextView) Preconditions.findRequiredView(view, com.nicai.caixunhelper.R.id.tv_about_us);
                    if (textView != null) {
                        i = com.nicai.caixunhelper.R.id.tv_case_number;
                        TextView textView2 = (TextView) Preconditions.findRequiredView(view, com.nicai.caixunhelper.R.id.tv_case_number);
                        if (textView2 != null) {
                            i = com.nicai.caixunhelper.R.id.tv_contact_us;
                            TextView textView3 = (TextView) Preconditions.findRequiredView(view, com.nicai.caixunhelper.R.id.tv_contact_us);
                            if (textView3 != null) {
                                i = com.nicai.caixunhelper.R.id.tv_feed_back;
                                TextView textView4 = (TextView) Preconditions.findRequiredView(view, com.nicai.caixunhelper.R.id.tv_feed_back);
                                if (textView4 != null) {
                                    i = com.nicai.caixunhelper.R.id.tv_privacy;
                                    TextView textView5 = (TextView) Preconditions.findRequiredView(view, com.nicai.caixunhelper.R.id.tv_privacy);
                                    if (textView5 != null) {
                                        i = com.nicai.caixunhelper.R.id.tv_set_privacy;
                                        TextView textView6 = (TextView) Preconditions.findRequiredView(view, com.nicai.caixunhelper.R.id.tv_set_privacy);
                                        if (textView6 != null) {
                                            i = com.nicai.caixunhelper.R.id.tv_user_agreement;
                                            TextView textView7 = (TextView) Preconditions.findRequiredView(view, com.nicai.caixunhelper.R.id.tv_user_agreement);
                                            if (textView7 != null) {
                                                // The binding is built only after all ten children
                                                // are found. The layout root must be a
                                                // ConstraintLayout, or this cast fails.
                                                this.binding = new PrivacyFragmentBinding((ConstraintLayout) view, frameLayout, frameLayout2, switchR, textView, textView2, textView3, textView4, textView5, textView6, textView7);
                                                return (ConstraintLayout) view;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when one lookup returned null. i still holds that lookup's id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override 
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Boolean z = null;
        Intrinsics.checkNotNullParameter(view, "view");
        // Mode 0 is Context.MODE_PRIVATE. The other settings fragments use the same file name, so
        // they all share this switch state.
        this.preferences = view.getContext().getSharedPreferences("myPreferences", 0);
        PrivacyFragmentBinding um_privacy_title_img = this.binding;
        Intrinsics.checkNotNull(um_privacy_title_img);
        um_privacy_title_img.tvUserAgreement.setOnClickListener(new DispatchingClickListener(this, 27));
        PrivacyFragmentBinding tvSetPrivacy = this.binding;
        Intrinsics.checkNotNull(tvSetPrivacy);
        // ToolsClickListener mode 1 is the privacy policy branch, and it casts the owner to
        // PrivacySettingFragment.
        tvSetPrivacy.tvPrivacy.setOnClickListener(new ToolsClickListener(this, 1));
        PrivacyFragmentBinding tvPrivacy = this.binding;
        Intrinsics.checkNotNull(tvPrivacy);
        tvPrivacy.tvAboutUs.setOnClickListener(new SettingsClickListener(this, 4));
        PrivacyFragmentBinding tvUserAgreement = this.binding;
        Intrinsics.checkNotNull(tvUserAgreement);
        tvUserAgreement.tvFeedBack.setOnClickListener(new ActivityClickListener(this, 27));
        SharedPreferences sharedPreferences = this.preferences;
        if (sharedPreferences != null) {
            // If the key has never been written, the switch starts unchecked.
            z = Boolean.valueOf(sharedPreferences.getBoolean("isSetting", false));
        }
        if (z != null) {
            PrivacyFragmentBinding um_privacy_title = this.binding;
            Intrinsics.checkNotNull(um_privacy_title);
            // The saved state is restored before the listener is attached, so setChecked here
            // neither writes the value back nor shows the toast.
            um_privacy_title.settSwitch.setChecked(z.booleanValue());
        }
        PrivacyFragmentBinding um_privacy_ok = this.binding;
        Intrinsics.checkNotNull(um_privacy_ok);
        // Mode 1 selects the PrivacySettingFragment branch of SettingCheckedListener.
        um_privacy_ok.settSwitch.setOnCheckedChangeListener(new SettingCheckedListener(this, 1));
    }
}
