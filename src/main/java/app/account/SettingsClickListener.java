/*
 * Click handler owned by an NMMenuActivity rather than a fragment, so both branches use the
 * activity directly as the Context, one starting SettingActivity with an explicit Intent and the
 * other launching NewCameraMagnifygActivity.
 */
package app.account;

import android.content.Intent;
import android.view.View;

import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity;
import com.ralterix.bc.accounts.ui.NMMenuActivity;
import com.ralterix.bc.accounts.ui.SettingActivity;

public final class SettingsClickListener implements View.OnClickListener {
    public final NMMenuActivity activity;
    /**
     * Fixed at construction; each instance performs the same one of the two actions on every
     * click.
     */
    public final int mode;

    public SettingsClickListener(NMMenuActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    // mode 0 opens the settings page, otherwise the camera page of type 15
    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                activity.startActivity(new Intent(activity, SettingActivity.class));
                return;
            default:
                NewCameraMagnifygActivity.Companion.launch(activity, 15, true);
                return;
        }
    }
}
