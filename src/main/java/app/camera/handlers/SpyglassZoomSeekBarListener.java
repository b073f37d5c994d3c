/*
 * Applies the same slider-to-zoom mapping as the magnifier screen to SpyglassToolsActivity's
 * camera control. Each progress change is logged first and applied only when the control exists.
 */
package app.camera.handlers;

import android.util.Log;
import android.widget.SeekBar;

import com.ralrobex.scanlibrary.camera.SpyglassToolsActivity;

/**
 * 拉近拉远
 */
public final class SpyglassZoomSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final SpyglassToolsActivity activity;

    public SpyglassZoomSeekBarListener(SpyglassToolsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // For example, progress 100 gives 1.0, the maximum linear zoom, and progress 0 gives the
        // minimum.
        float current = (float) (progress / 100.0);
        Log.e("CameraMagnifygActivity", "onProgressChanged: progress:" + progress + ", current:" + current
                + ", mCameraControl: " + activity.cameraControl);
        // Until cameraControl is set, moves are only logged.
        if (activity.cameraControl != null) {
            activity.cameraControl.setLinearZoom(current);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
