// Stand-in for CameraX Camera2ImplConfig (n.a_2): camera2 options wrapped as a Config.
package n;

import v.w_2;

public class a_2 implements w_2 {
    public final w_2 config;

    public a_2(w_2 config) {
        this.config = config;
    }
}
