// Stand-in for CameraX SurfaceRequest: its Result, a result code and its surface.
package androidx.camera.core;

import android.view.Surface;

public class SurfaceRequest {
    public static class Result {
        public final int code;
        public final Surface surface;

        public Result(int code, Surface surface) {
            this.code = code;
            this.surface = surface;
        }
    }
}
