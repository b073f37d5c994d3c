// Stand-in for CameraX SynchronizedCaptureSession.StateCallback (f1_2).
package app.camera;

public class f1_2 {
}
