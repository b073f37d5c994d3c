// Stand-in for a part of CameraX ImageCapture under its obfuscated name (u0_2): the callback type h_2.b_2 of
// its internals.
package u;

import androidx.camera.core.ImageCapture;

public class u0_2 extends ImageCapture {
    public static class h_2 {
        /** A callback type of ImageCapture's internals. */
        public interface b_2 {
        }
    }
}
