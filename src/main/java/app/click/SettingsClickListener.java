/*
 * Reacts to a click according to kind: 0 finishes the held PicToolsSettingActivity, and any other
 * value, negative ones included, starts PicFeedBackActivity from it.
 */
package app.click;

import android.content.Intent;
import android.view.View;

import com.ralrobex.pic_toolslibrary.PicFeedBackActivity;
import com.ralrobex.pic_toolslibrary.PicToolsSettingActivity;

public final class SettingsClickListener implements View.OnClickListener {
    public final int kind;
    public final PicToolsSettingActivity activity;

    public SettingsClickListener(PicToolsSettingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Only 0 is matched explicitly, so any new kind falls into the feedback branch unless it
        // gets its own case.
        switch (kind) {
            case 0: {
                activity.finish();
                return;
            }
            default: {
                activity.startActivity(new Intent(activity, PicFeedBackActivity.class));
            }
        }
    }
}
