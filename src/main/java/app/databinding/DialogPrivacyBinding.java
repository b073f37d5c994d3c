/*
 * Holds the privacy dialog's root and five text views. It finds nothing itself, so whoever builds
 * it must look the views up and pass them in this order.
 */
package app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of dialog_privacy.
 */
public final class DialogPrivacyBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView agreen;
    public final TextView contentTv;
    public final TextView notAgreen;
    public final TextView titleTv;
    public final TextView welcomTv;

    /**
     * The parameters are stored as given with no null checks, so a missing view only shows up when
     * a caller touches that field.
     */
    public DialogPrivacyBinding(LinearLayout rootView, TextView agreen, TextView contentTv, TextView notAgreen,
            TextView titleTv, TextView welcomTv) {
        this.rootView = rootView;
        this.agreen = agreen;
        this.contentTv = contentTv;
        this.notAgreen = notAgreen;
        this.titleTv = titleTv;
        this.welcomTv = welcomTv;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
