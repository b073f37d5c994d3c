/*
 * Exposes the first image view and the third view of whichever layout was inflated as public final
 * fields for callers to reach directly.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * View binding shared by two layouts; the views follow the root in layout order.
 * Kind 0, activity_welcome: logo, nameTv, versionTv. Kind 1, activity_sacnmenu_layout:
 * fab_add_scan, main_content_layout, nav_view.
 */
public final class ActivitySacnmenuBinding {
    /**
     * Per the layout order above, this is the logo for kind 0 and the fab_add_scan button for kind
     * 1.
     */
    public final ImageView fabAddScan;
    /**
     * Holds versionTv for kind 0 and nav_view for kind 1.
     */
    public final View thirdView;

    public ActivitySacnmenuBinding(ViewGroup rootView, ImageView fabAddScan, View secondView, View thirdView, int kind) {
        this.fabAddScan = fabAddScan;
        this.thirdView = thirdView;
    }
}
