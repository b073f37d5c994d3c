package app.camera;

import android.hardware.camera2.CameraCaptureSession;

import storagepermission.CaptureCallbackGroup;
import storagepermission.CaptureListener;

import java.util.List;

public final class CaptureCallbackHelper {
    /**
     * Adds the camera2 callback for a listener to list. A group adds each of its listeners in turn, a
     * wrapped callback is added as is, and a plain listener is wrapped in a new adapter.
     */
    public static void addCallback(CaptureListener captureListener, List<CameraCaptureSession.CaptureCallback> list) {
        if (captureListener instanceof CaptureCallbackGroup) {
            for (CaptureListener callback : ((CaptureCallbackGroup) captureListener).getCallbacks()) {
                addCallback(callback, list);
            }
        } else if (captureListener instanceof WrappedCaptureCallback) {
            list.add(((WrappedCaptureCallback) captureListener).callback);
        } else {
            list.add(new CaptureCallbackAdapter(captureListener));
        }
    }
}
