/*
 * Inflates a settings screen, binds its ten child views by id into a PrivacyFragmentBinding, and
 * then wires click handlers and a switch backed by the boolean "isSetting" in the "myPreferences"
 * shared preferences. onCreateView must run before onViewCreated, because onViewCreated reads the
 * binding it stores and fails its non-null check otherwise. The switch is set from the stored
 * value before its listener is attached, so restoring the state neither writes it back nor shows a
 * toast. Toggles go to SettingCheckedListener in mode 1, which casts the owner back to this class
 * and writes through the preferences field assigned here.
 */
package app.settings;

import android.content.Context;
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
import androidx.viewbinding.ViewBindings;

public final class PrivacySettingFragment extends BaseSettingFragment {
    /**
     * Assigned only at the end of onCreateView, after every lookup succeeded, so a non-null value
     * means all ten views exist.
     */
    public PrivacyFragmentBinding binding;
    /**
     * Null until onViewCreated runs; SettingCheckedListener reads it and skips saving while it is
     * null.
     */
    public SharedPreferences preferences;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with attachToRoot false, so the host attaches the returned root. The root is
        // cast to ConstraintLayout further down, so a different root type in this layout would
        // throw ClassCastException.
        View view = inflater.inflate(com.nicai.caixunhelper.R.layout.fragment_setting_tool2, group, false);
        // missingId always holds the id currently being looked up, so the exception below names
        // the first view that is missing.
        int missingId = com.nicai.caixunhelper.R.id.ad_container_native_center;
        // Each lookup is nested inside the previous success, so the binding is built only when
        // every id resolves. A view that exists but has another type fails its cast with
        // ClassCastException rather than reaching the NullPointerException below.
        FrameLayout adContainerNativeCenter = (FrameLayout) ViewBindings.findChildViewById(view, com.nicai.caixunhelper.R.id.ad_container_native_center);
        if (adContainerNativeCenter != null) {
            missingId = com.nicai.caixunhelper.R.id.ad_container_native_top;
            FrameLayout adContainerNativeTop = (FrameLayout) ViewBindings.findChildViewById(view, com.nicai.caixunhelper.R.id.ad_container_native_top);
            if (adContainerNativeTop != null) {
                missingId = com.nicai.caixunhelper.R.id.sett_switch;
                Switch settSwitch = (Switch) ViewBindings.findChildViewById(view, com.nicai.caixunhelper.R.id.sett_switch);
                if (settSwitch != null) {
                    missingId = com.nicai.caixunhelper.R.id.tv_about_us;
                    TextView tvAboutUs = (TextView) ViewBindings.findChildViewById(view, com.nicai.caixunhelper.R.id.tv_about_us);
                    if (tvAboutUs != null) {
                        missingId = com.nicai.caixunhelper.R.id.tv_case_number;
                        TextView tvCaseNumber = (TextView) ViewBindings.findChildViewById(view, com.nicai.caixunhelper.R.id.tv_case_number);
                        if (tvCaseNumber != null) {
                            missingId = com.nicai.caixunhelper.R.id.tv_contact_us;
                            TextView tvContactUs = (TextView) ViewBindings.findChildViewById(view, com.nicai.caixunhelper.R.id.tv_contact_us);
                            if (tvContactUs != null) {
                                missingId = com.nicai.caixunhelper.R.id.tv_feed_back;
                                TextView tvFeedBack = (TextView) ViewBindings.findChildViewById(view, com.nicai.caixunhelper.R.id.tv_feed_back);
                                if (tvFeedBack != null) {
                                    missingId = com.nicai.caixunhelper.R.id.tv_privacy;
                                    TextView tvPrivacy = (TextView) ViewBindings.findChildViewById(view, com.nicai.caixunhelper.R.id.tv_privacy);
                                    if (tvPrivacy != null) {
                                        missingId = com.nicai.caixunhelper.R.id.tv_set_privacy;
                                        TextView tvSetPrivacy = (TextView) ViewBindings.findChildViewById(view, com.nicai.caixunhelper.R.id.tv_set_privacy);
                                        if (tvSetPrivacy != null) {
                                            missingId = com.nicai.caixunhelper.R.id.tv_user_agreement;
                                            TextView tvUserAgreement = (TextView) ViewBindings.findChildViewById(view, com.nicai.caixunhelper.R.id.tv_user_agreement);
                                            if (tvUserAgreement != null) {
                                                // The same inflated root is passed as the binding's
                                                // root and returned, so the binding and the
                                                // fragment's view share one hierarchy.
                                                this.binding = new PrivacyFragmentBinding((ConstraintLayout) view, adContainerNativeCenter, adContainerNativeTop, settSwitch, tvAboutUs, tvCaseNumber, tvContactUs, tvFeedBack, tvPrivacy, tvSetPrivacy, tvUserAgreement);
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
        // This is reached only when one lookup returned null. missingId still holds that lookup's id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override 
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Stays null only when the preferences object is null, in which case the switch keeps its
        // layout default.
        Boolean isSetting = null;
        Intrinsics.checkNotNullParameter(view, "view");
        // The other settings fragments use the same file name, so they all share this switch state.
        this.preferences = view.getContext().getSharedPreferences("myPreferences", Context.MODE_PRIVATE);
        // Throws if onCreateView did not complete and assign binding.
        Intrinsics.checkNotNull(binding);
        binding.tvUserAgreement.setOnClickListener(new DispatchingClickListener(this, 27));
        // ToolsClickListener mode 1 casts its owner to PrivacySettingFragment and opens
        // PolicyToolsSetActivity with the privacy URL, so the mode and the owner type must match.
        binding.tvPrivacy.setOnClickListener(new ToolsClickListener(this, 1));
        binding.tvAboutUs.setOnClickListener(new SettingsClickListener(this, 4));
        binding.tvFeedBack.setOnClickListener(new ActivityClickListener(this, 27));
        SharedPreferences sharedPreferences = this.preferences;
        if (sharedPreferences != null) {
            // The default false means that, when no value is stored yet, the switch shows
            // unchecked.
            isSetting = Boolean.valueOf(sharedPreferences.getBoolean("isSetting", false));
        }
        if (isSetting != null) {
            binding.settSwitch.setChecked(isSetting.booleanValue());
        }
        // Mode 1 falls to the default branch of SettingCheckedListener, which treats the owner as
        // a PrivacySettingFragment; any mode except 0 would do the same.
        binding.settSwitch.setOnCheckedChangeListener(new SettingCheckedListener(this, 1));
    }
}
