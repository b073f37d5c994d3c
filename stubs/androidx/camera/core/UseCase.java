// Stand-in for CameraX UseCase: something bound to a camera that receives its frames; its name and
// session config.
package androidx.camera.core;

import android.graphics.Bitmap;

public abstract class UseCase {
    /** The camera this use case is bound to, or null. */
    public Camera camera;
    public androidx.camera.core.impl.SessionConfig mAttachedSessionConfig;

    public String getName() {
        return getClass().getSimpleName();
    }

    /** Called with each new frame of the bound camera. */
    protected void onFrame(Bitmap frame) {
    }
}
