// Stand-in for CameraX CameraCaptureCallback (renamed): capture completion and failure.
package storagepermission;

public abstract class CaptureListener {
    public void onCaptureCompleted(Object result) {
    }

    public void onCaptureFailed(Object failure) {
    }
}
