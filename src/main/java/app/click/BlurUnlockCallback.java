/*
 * Holds the blur activity that click action 7 passes to AdManager.show. onAdClosed is its only
 * hook, and it calls pickImage on that activity.
 */
package app.click;

import com.ralrobex.pic_toolslibrary.ToolsPictureBlurActivity;

import app.util.AdManager;

// After the ad gate, the blur screen picks a photo.
public final class BlurUnlockCallback implements AdManager.Callback {
    public final ToolsPictureBlurActivity activity;

    public BlurUnlockCallback(ToolsPictureBlurActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.pickImage();
    }
}
