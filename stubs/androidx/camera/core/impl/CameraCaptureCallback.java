// Stand-in for CameraX CameraCaptureCallback: onCaptureCancelled and onCaptureCompleted.
package androidx.camera.core.impl;

public class CameraCaptureCallback {
    public void onCaptureCancelled() {
    }

    public void onCaptureCompleted(androidx.camera.core.impl.CameraCaptureResult result) {
    }
}
