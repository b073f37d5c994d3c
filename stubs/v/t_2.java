// Stand-in for CameraX CaptureConfig (t_2): a_2 is its Builder (c = template, e = AE-only flag,
// c(config) = add options, b(callback) = add callback, d = build).
package v;

import java.util.ArrayList;
import java.util.List;

public class t_2 {
    public final int template;
    public final w_2 options;
    public final List<e_2> callbacks;

    t_2(a_2 b) {
        template = b.c;
        options = b.options;
        callbacks = new ArrayList<>(b.callbacks);
    }

    public static class a_2 {
        public int c = -1;
        public boolean e;
        w_2 options;
        final List<e_2> callbacks = new ArrayList<>();

        public void c(w_2 config) {
            options = config;
        }

        public void b(e_2 callback) {
            callbacks.add(callback);
        }

        public t_2 d() {
            return new t_2(this);
        }
    }
}
