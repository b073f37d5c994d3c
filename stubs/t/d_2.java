// Stand-in for a CameraX camera2 reporter (t.d_2): b = hand a result to the completer.
package t;

public class d_2 {
    public void b(g0.b_2.a_2<Boolean> completer) {
        if (completer != null) completer.a(Boolean.TRUE);
    }
}
