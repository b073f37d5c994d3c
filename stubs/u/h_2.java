// Stand-in for CameraX Camera under its obfuscated name (h_2): a = getCameraControl, b = getCameraInfo.
package u;

import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;

public class h_2 extends androidx.camera.core.Camera {
    public h_2(CameraSelector selector) {
        super(selector);
    }

    public CameraControl a() {
        return getCameraControl();
    }

    public CameraInfo b() {
        return getCameraInfo();
    }
}
