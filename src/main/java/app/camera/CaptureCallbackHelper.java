package app.camera;

import android.hardware.camera2.CameraCaptureSession;

import storagepermission.CaptureCallbackGroup;
import storagepermission.CaptureListener;

import java.util.List;
import java.util.Objects;

public final class CaptureCallbackHelper {
    /**
     * Adds the camera2 callback for a listener to list. A wrapped callback is added as is, while a
     * plain listener is wrapped in a new adapter.
     */
    public static void addCallback(CaptureListener captureListener, List<CameraCaptureSession.CaptureCallback> list) {
        if (captureListener instanceof CaptureCallbackGroup) {
            Objects.requireNonNull((CaptureCallbackGroup) captureListener);
            throw null;
        } else if (captureListener instanceof WrappedCaptureCallback) {
            list.add(((WrappedCaptureCallback) captureListener).callback);
        } else {
            list.add(new CaptureCallbackAdapter(captureListener));
        }
    }
}
