// Stand-in for CameraX SurfaceRequest.Result (f_2): a result code and its surface.
package u;

import android.view.Surface;

public class f_2 {
    public final int code;
    public final Surface surface;

    public f_2(int code, Surface surface) {
        this.code = code;
        this.surface = surface;
    }
}
