// Stand-in for CameraX CaptureCallbackContainer (renamed): a capture listener that carries a camera2 callback.
package app.camera;

import android.hardware.camera2.CameraCaptureSession;

public class WrappedCaptureCallback extends storagepermission.CaptureListener {
    public CameraCaptureSession.CaptureCallback callback;
}
