package app.camera.handlers;

import android.graphics.Point;
import android.util.Log;

import com.ralrobex.scanlibrary.camera.SpyglassToolsActivity;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.camera.TaskRunnable;
import gesture.CameraGestureDetector;
import kotlin.a0_2;
import kotlin.o1_2;
import kotlin.p1_2;
import kotlin.z_2;

/**
 * A single tap moves the focus frame to the touch point and submits a metering action built from
 * that point. The other gestures do nothing.
 */
public final class SpyglassFocusTouchListener implements CameraGestureDetector.OnGestureListener {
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

        p1_2 meteringPointFactoryNullable = null;
        if (activity.viewFinder != null) {
            meteringPointFactoryNullable = activity.viewFinder.getMeteringPointFactory();
        }
        o1_2 meteringPoint = null;
        if (meteringPointFactoryNullable != null) {
            meteringPoint = meteringPointFactoryNullable.a(downX, downY);
        }
        // Throws NullPointerException if viewFinder or its metering point factory is null. The
        // focus frame therefore never moves without a point.
        Objects.requireNonNull(meteringPoint);
        z_2.a_2 builder = new z_2.a_2(meteringPoint, 1);
        builder.a(3L, TimeUnit.SECONDS);
        z_2 action = new z_2(builder);

        // 移动对焦框
        activity.focusView.startFocus(new Point((int) downX, (int) downY));
        // 聚焦测光
        l8.a_2<a0_2> future = activity.preview.a(action);
        // Touch coordinates are truncated to whole pixels for the focus frame above. The future
        // then receives a TaskRunnable for completion.
        future.a(
                new TaskRunnable(future, activity, 8),
                s0.a_2.c_2.a(activity));
    }

    @Override
    public void onZoom(float currentRate) {
    }
}
