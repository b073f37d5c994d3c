// Stand-in for CameraX ImageCapture under its obfuscated name (u0_2): G = DEFAULT_CONFIG (f_2 its
// type); c_2 is its Builder (a = the options, c = build, flash mode read from storagepermission.e0_2.u).
package u;

import androidx.camera.core.ImageCapture;

public class u0_2 extends ImageCapture {
    public static final f_2 G = new f_2();

    public static class f_2 extends ImageCapture.Defaults {
    }

    public static class c_2 {
        public final storagepermission.s0_2 a = new storagepermission.s0_2();

        public u0_2 c() {
            u0_2 capture = new u0_2();
            Object flash = a.values.get(storagepermission.e0_2.u);
            capture.flashMode = flash instanceof Integer ? (Integer) flash : 2;
            return capture;
        }
    }

    public static class h_2 {
        /** A callback type of ImageCapture's internals. */
        public interface b_2 {
        }
    }
}
