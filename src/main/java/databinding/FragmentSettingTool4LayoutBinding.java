/*
 * Plain holder of views the caller has already found in the settings layout; it looks nothing up,
 * so every view passed must come from the same inflated tree.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * View binding of fragment_setting_tool_4_layout.
 */
public final class FragmentSettingTool4LayoutBinding {
    public final TextView aboutTv;
    public final ImageView backIv;
    public final TextView provcyTv;
    public final View settSwitch;
    public final TextView userTv;

    /**
     * Only assigns, with no null checks; a null view passes straight into its field.
     */
    public FragmentSettingTool4LayoutBinding(LinearLayout rootView, TextView aboutTv, ImageView backIv,
            LinearLayout feedBackYijianTools, TextView provcyTv, View settSwitch, TextView userTv) {
        this.aboutTv = aboutTv;
        this.backIv = backIv;
        this.provcyTv = provcyTv;
        this.settSwitch = settSwitch;
        this.userTv = userTv;
    }
}
