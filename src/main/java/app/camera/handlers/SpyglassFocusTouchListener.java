/*
 * Implements tap-to-focus for the spyglass camera preview. A single tap converts the touch
 * position into a CameraX metering point through the preview view's factory and moves the
 * on-screen focus indicator there. It then starts a focus-and-metering action and hands the
 * resulting future to a TaskRunnable on the main executor. Double tap, long press and zoom
 * gestures do nothing.
 */
package app.camera.handlers;

import android.graphics.Point;
import android.util.Log;

import com.ralrobex.scanlibrary.camera.SpyglassToolsActivity;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.camera.TaskRunnable;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.FocusMeteringResult;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.MeteringPointFactory;
import app.camera.touch.TouchGestureDetector;
import com.google.common.util.concurrent.ListenableFuture;

public final class SpyglassFocusTouchListener implements TouchGestureDetector.Listener {
    public final SpyglassToolsActivity activity;

    public SpyglassFocusTouchListener(SpyglassToolsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDoubleTap(float x, float y) {
    }

    @Override
    public void onLongPress(float x, float y) {
    }

    @Override
    public void onSingleTap(float downX, float downY) {
        Log.d("CameraMagnifygActivity", "单击");

        MeteringPointFactory meteringPointFactory = null;
        if (activity.viewFinder != null) {
            meteringPointFactory = activity.viewFinder.getMeteringPointFactory();
        }
        MeteringPoint meteringPoint = null;
        if (meteringPointFactory != null) {
            meteringPoint = meteringPointFactory.createPoint(downX, downY);
        }
        // If viewFinder or its factory is null, no point is created and requireNonNull throws
        // NullPointerException here, before any camera call.
        Objects.requireNonNull(meteringPoint);
        // Flag 1 is FocusMeteringAction.FLAG_AF, so the point drives autofocus only, not exposure
        // or white balance.
        FocusMeteringAction.Builder builder = new FocusMeteringAction.Builder(meteringPoint, 1);
        // After three seconds CameraX cancels the focus lock and returns to its continuous
        // automatic focus.
        builder.setAutoCancelDuration(3L, TimeUnit.SECONDS);
        FocusMeteringAction action = builder.build();

        // 移动对焦框
        activity.focusView.startFocus(new Point((int) downX, (int) downY));
        // 聚焦测光
        ListenableFuture<FocusMeteringResult> future = activity.cameraControl.startFocusAndMetering(action);
        // The task runs on the activity's main executor once the future completes, whether it
        // succeeded or failed; Context.getMainExecutor needs API level 28 or higher.
        future.addListener(
                new TaskRunnable(future, activity, 8),
                activity.getMainExecutor());
    }

    @Override
    public void onZoom(float currentRate) {
    }
}
