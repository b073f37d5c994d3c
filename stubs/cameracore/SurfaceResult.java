// Stand-in for CameraX SurfaceRequest.Result (renamed): the u.f_2 result.
package cameracore;

import android.view.Surface;

public class SurfaceResult extends u.f_2 {
    public SurfaceResult(int code, Surface surface) {
        super(code, surface);
    }
}
