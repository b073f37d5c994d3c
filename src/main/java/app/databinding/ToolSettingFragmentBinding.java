/*
 * Same shape as the numbered variant but for fragment_setting_tool: the back image, title, about,
 * privacy and user texts, and the switch are public final fields set once.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of fragment_setting_tool.
 */
public final class ToolSettingFragmentBinding {
    public final TextView aboutTv;
    public final ImageView backIv;
    public final TextView provcyTv;
    public final Switch settSwitch;
    public final TextView titleTv;
    public final TextView userTv;

    /**
     * Arguments are positional; feedBackYijianTools and includeTitle are accepted, but only the
     * six fields above are kept.
     */
    public ToolSettingFragmentBinding(LinearLayout rootView, TextView aboutTv, ImageView backIv, LinearLayout feedBackYijianTools,
            ConstraintLayout includeTitle, TextView provcyTv, Switch settSwitch, TextView titleTv, TextView userTv) {
        this.aboutTv = aboutTv;
        this.backIv = backIv;
        this.provcyTv = provcyTv;
        this.settSwitch = settSwitch;
        this.titleTv = titleTv;
        this.userTv = userTv;
    }
}
