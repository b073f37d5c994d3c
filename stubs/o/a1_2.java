// Stand-in for a camera2 AE-precapture callback (o.a1_2): completes the completer when captured.
package o;

public class a1_2 extends androidx.camera.core.impl.CameraCaptureCallback {
    public final m_2.Control control;
    public final androidx.concurrent.futures.CallbackToFutureAdapter.Completer<String> completer;

    public a1_2(m_2.Control control, androidx.concurrent.futures.CallbackToFutureAdapter.Completer<String> completer) {
        this.control = control;
        this.completer = completer;
    }
}
