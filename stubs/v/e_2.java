// Stand-in for CameraX CameraCaptureCallback (e_2): a = onCaptureCancelled, c = onCaptureCompleted.
package v;

public class e_2 {
    public void a() {
    }

    public void c(od.u_2 result) {
    }
}
