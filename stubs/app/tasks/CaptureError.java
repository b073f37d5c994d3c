// Stand-in for CameraX CameraCaptureFailure (renamed): the failure reason.
package app.tasks;

public class CaptureError {
    public final int reason;

    public CaptureError(int reason) {
        this.reason = reason;
    }
}
