package app.camera.handlers;

import android.graphics.Point;
import android.util.Log;

import androidx.camera.view.PreviewView;

import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity;
import com.ralrobex.scanlibrary.camera.view.FocusImageView;

import java.util.concurrent.TimeUnit;

import app.camera.TaskRunnable;
import concurrent.ResultFuture;
import content.ContextHelper;
import kotlin.CameraError;
import core.FocusAction;
import core.FocusPoint;
import core.FocusPointFactory;
import core.VideoStartTask;

public final class FocusTapListener implements gesture.CameraGestureDetector.Listener {

    public final NewCameraMagnifygActivity activity;

    public FocusTapListener(NewCameraMagnifygActivity this$0) {
        this.activity = this$0;
    }

    @Override
    public void onDragStart(float x, float y) {

    }

    @Override
    public void onSingleTap(float x, float y) {
        Log.d("CameraMagnifygActivity", "单击");
        PreviewView previewView = activity.previewView;
        FocusPointFactory previewMeteringPointFactory = null;
        if (previewView != null) {
            previewMeteringPointFactory = previewView.getMeteringPointFactory();
        }
        FocusPoint afPoint = null;
        if (previewMeteringPointFactory != null) {
            afPoint = previewMeteringPointFactory.createPoint(x, y);
        }
        kotlin.ActivityUtils.checkNotNull(afPoint);
        FocusAction.Builder builder = new FocusAction.Builder(afPoint, 1);
        // The focus request cancels itself after 3 seconds.
        builder.setAutoCancelDuration(3L, TimeUnit.SECONDS);
        FocusAction action = new FocusAction(builder);

        FocusImageView focusImageView = activity.focusImageView;
        kotlin.ActivityUtils.checkNotNull(focusImageView);
        // The indicator is drawn at the tap, with coordinates cut to int.
        focusImageView.startFocus(new Point((int) x, (int) y));

        CameraError cameraControl = activity.mCameraControl;
        kotlin.ActivityUtils.checkNotNull(cameraControl);
        ResultFuture<VideoStartTask> future = cameraControl.startFocusAndMetering(action);
        kotlin.ActivityUtils.checkExpressionNotNull(future, "mCameraControl!!.startFocusAndMetering(action)");
        // The result listener runs on the main executor, so its work happens on the main thread.
        future.addListener(new TaskRunnable(future, activity, 7), ContextHelper.MainExecutor.get(activity));
    }

    @Override
    public void onDragEnd(float x, float y) {

    }

    @Override
    public void onZoom(float scaleFactor) {

    }
}
