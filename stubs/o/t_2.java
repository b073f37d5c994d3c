// Stand-in for CameraX Camera2CameraImpl (o.t_2): a = use-case attach state (g = set active),
// d = state, p = debug log, A = update capture session, t = close; c_2 is an inner state callback.
package o;

import java.util.HashMap;
import java.util.Map;

public class t_2 {
    public final UseCaseState a = new UseCaseState();
    public int d;

    public static class UseCaseState {
        public final Map<String, v.b1_2> attached = new HashMap<>();

        public void g(String key, v.b1_2 config) {
            attached.put(key, config);
        }
    }

    public void p(String message, Throwable t) {
        android.util.Log.d("Camera2CameraImpl", message, t);
    }

    public void A() {
    }

    public void t() {
    }

    public class c_2 implements v.p_2.b_2 {
    }
}
