/*
 * Exposes the settings screen's switch and four text links as public final fields; the
 * constructor's other arguments are not stored.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of fragment_setting_tool2.
 */
public final class PrivacyFragmentBinding {
    public final Switch settSwitch;
    public final TextView tvAboutUs;
    public final TextView tvFeedBack;
    public final TextView tvPrivacy;
    public final TextView tvUserAgreement;

    /**
     * Arguments are matched by position and several share the TextView type, so swapping two would
     * still compile but would wire the wrong view to a field.
     */
    public PrivacyFragmentBinding(ConstraintLayout rootView, FrameLayout adContainerNativeCenter, FrameLayout adContainerNativeTop,
            Switch settSwitch, TextView tvAboutUs, TextView tvCaseNumber, TextView tvContactUs, TextView tvFeedBack,
            TextView tvPrivacy, TextView tvSetPrivacy, TextView tvUserAgreement) {
        this.settSwitch = settSwitch;
        this.tvAboutUs = tvAboutUs;
        this.tvFeedBack = tvFeedBack;
        this.tvPrivacy = tvPrivacy;
        this.tvUserAgreement = tvUserAgreement;
    }
}
