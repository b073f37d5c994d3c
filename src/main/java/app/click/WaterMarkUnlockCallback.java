/*
 * Bridges the ad flow to the permission flow: the activity passed in is kept so that the closing
 * ad can start the request on it.
 */
package app.click;

import app.util.AdManager;
import com.ralrobex.pic_toolslibrary.ToolsWaterMarkActivity;

/** After the ad gate of the watermark screen's pick button: storage permission, then the picker. */
public final class WaterMarkUnlockCallback implements AdManager.Callback {
    public final ToolsWaterMarkActivity activity;

    public WaterMarkUnlockCallback(ToolsWaterMarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // The same activity goes to the PermissionCallback, so the request's outcome is handled on
        // the screen that asked.
        AdManager.permission.requestPermission(activity, new PermissionCallback(activity));
    }
}
