/*
 * Turns slider progress into CameraX linear zoom for the magnifier camera screen. The activity's
 * cameraControl is read again on every change, so zoom starts working as soon as that control is
 * set.
 */
package app.camera.handlers;

import android.util.Log;
import android.widget.SeekBar;

import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity;

/**
 * 拉近拉远
 */
public final class CameraZoomSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final NewCameraMagnifygActivity activity;

    public CameraZoomSeekBarListener(NewCameraMagnifygActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is divided by 100 to reach the 0 to 1 linear zoom range; for example, progress
        // 25 gives 0.25, a quarter of the way from minimum to maximum zoom.
        float current = (float) (progress / 100.0);
        Log.e("CameraMagnifygActivity", "onProgressChanged: progress:" + progress + ", current:" + current
                + ", mCameraControl: " + activity.cameraControl);
        // Until cameraControl is set, slider moves are only logged.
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
