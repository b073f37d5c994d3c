/*
 * Maps seek bar progress to the window's brightness override, so only this activity's window
 * changes and the system brightness setting is left alone.
 */
package app.camera.handlers;

import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;

import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity;

/**
 * 控制屏幕（窗口）亮度
 */
public final class BrightnessSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final NewCameraMagnifygActivity activity;

    public BrightnessSeekBarListener(NewCameraMagnifygActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is divided by 255; for example, progress 128 gives about 0.50 and 255 gives
        // 1.0.
        float curBrightnessValue = (float) (progress / 255.0);
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.screenBrightness = curBrightnessValue;//0--1
        // Writing the attributes back with setAttributes is what applies the new brightness to the
        // window.
        window.setAttributes(lp);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
