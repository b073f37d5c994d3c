// Stand-in for CameraX ProcessCameraProvider under its obfuscated name (b_2): c = the shared
// instance, c() = unbindAll, a() = bindToLifecycle; b is the CameraX instance it wraps.
package androidx.camera.lifecycle;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.LifecycleOwner;

public class b_2 extends ProcessCameraProvider {
    public static final b_2 c = new b_2();
    public androidx.camera.core.CameraX b;

    public void c() {
        unbindAll();
    }

    public Camera a(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        return bindToLifecycle(owner, selector, useCases);
    }
}
