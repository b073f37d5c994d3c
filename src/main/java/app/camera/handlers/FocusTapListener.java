/*
 * Turns a single tap on the camera preview into a CameraX autofocus request at that point and
 * starts the focus indicator there; drag and zoom callbacks do nothing. It relies on the
 * activity's previewView, focusView and cameraControl fields being set before the first tap.
 */
package app.camera.handlers;

import android.graphics.Point;
import android.util.Log;

import androidx.camera.view.PreviewView;

import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity;
import com.ralrobex.scanlibrary.camera.view.FocusImageView;

import java.util.concurrent.TimeUnit;

import app.camera.TaskRunnable;
import androidx.camera.core.CameraControl;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.FocusMeteringResult;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.MeteringPointFactory;
import app.camera.touch.TouchGestureDetector;
import com.google.common.util.concurrent.ListenableFuture;
import kotlin.jvm.internal.Intrinsics;

public final class FocusTapListener implements TouchGestureDetector.Listener {

    public final NewCameraMagnifygActivity activity;

    public FocusTapListener(NewCameraMagnifygActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDragStart(float x, float y) {

    }

    @Override
    public void onSingleTap(float x, float y) {
        Log.d("CameraMagnifygActivity", "单击");
        PreviewView previewView = activity.previewView;
        MeteringPointFactory previewMeteringPointFactory = null;
        if (previewView != null) {
            previewMeteringPointFactory = previewView.getMeteringPointFactory();
        }
        // If the activity has no preview view yet, or it gives no metering point factory, afPoint
        // stays null and the check below throws instead of sending a request.
        MeteringPoint afPoint = null;
        if (previewMeteringPointFactory != null) {
            afPoint = previewMeteringPointFactory.createPoint(x, y);
        }
        Intrinsics.checkNotNull(afPoint);
        // Flag value 1 is FocusMeteringAction.FLAG_AF, so the action meters autofocus only, and
        // CameraX cancels it after three seconds.
        FocusMeteringAction.Builder builder = new FocusMeteringAction.Builder(afPoint, 1);
        builder.setAutoCancelDuration(3L, TimeUnit.SECONDS);
        FocusMeteringAction action = builder.build();

        FocusImageView focusImageView = activity.focusView;
        Intrinsics.checkNotNull(focusImageView);
        // The indicator starts at the tap point truncated to whole pixels, before the camera is
        // asked to focus.
        focusImageView.startFocus(new Point((int) x, (int) y));

        CameraControl cameraControl = activity.cameraControl;
        Intrinsics.checkNotNull(cameraControl);
        ListenableFuture<FocusMeteringResult> future = cameraControl.startFocusAndMetering(action);
        Intrinsics.checkNotNullExpressionValue(future, "mCameraControl!!.startFocusAndMetering(action)");
        // The result listener runs on the activity's main executor, so whatever TaskRunnable does
        // with the finished future happens on the UI thread.
        future.addListener(new TaskRunnable(future, activity, 7), activity.getMainExecutor());
    }

    @Override
    public void onDragEnd(float x, float y) {

    }

    @Override
    public void onZoom(float scaleFactor) {

    }
}
