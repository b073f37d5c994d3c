/*
 * Starts a screen from the main menu activity, chosen by kind: kind 0 opens
 * PicToolsSettingActivity, and any other value, negative ones included, opens PCCompressActivity.
 */
package app.click;

import android.content.Intent;
import android.view.View;

import com.ralrobex.pic_toolslibrary.PCCompressActivity;
import com.ralrobex.pic_toolslibrary.PicToolsMainActivity;
import com.ralrobex.pic_toolslibrary.PicToolsSettingActivity;

public final class MainMenuClickListener implements View.OnClickListener {
    public final int kind;
    public final PicToolsMainActivity activity;

    public MainMenuClickListener(PicToolsMainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The switch has no other cases, so a new kind value needs its own case before default, or
        // it too opens PCCompressActivity.
        switch (kind) {
            case 0: {
                activity.startActivity(new Intent(activity, PicToolsSettingActivity.class));
                return;
            }
            default: {
                activity.startActivity(new Intent(activity, PCCompressActivity.class));
            }
        }
    }
}
