/*
 * Holds the fourth settings variant's back image, title, about, privacy and user texts, and its
 * switch, each set once as a public final field.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of fragment_setting_tool4.
 */
public final class ToolSettingFragment4Binding {
    public final TextView aboutTv4;
    public final ImageView backIv4;
    public final TextView provcyTv4;
    public final Switch settSwitch4;
    public final TextView titleTv4;
    public final TextView userTv4;

    /**
     * Seven of the ten parameters share the TextView or LinearLayout type, so callers must keep
     * this positional order; the container layouts passed in are not stored.
     */
    public ToolSettingFragment4Binding(LinearLayout rootView, TextView aboutTv4, ImageView backIv4, LinearLayout feedBackYijianTools4,
            LinearLayout headLl, ConstraintLayout includeTitle4, TextView provcyTv4, Switch settSwitch4, TextView titleTv4,
            TextView userTv4) {
        this.aboutTv4 = aboutTv4;
        this.backIv4 = backIv4;
        this.provcyTv4 = provcyTv4;
        this.settSwitch4 = settSwitch4;
        this.titleTv4 = titleTv4;
        this.userTv4 = userTv4;
    }
}
