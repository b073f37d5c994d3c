// Stand-in for a CameraX camera2 reporter (t.d_2): b = hand a result to the completer.
package t;

public class d_2 {
    public void b(androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Boolean> completer) {
        if (completer != null) completer.set(Boolean.TRUE);
    }
}
