// Stand-in for CameraX CameraRepository: its lock, the cameras being released, the deinit future and its
// completer.
package androidx.camera.core.impl;

import java.util.Collection;
import java.util.HashSet;

public class CameraRepository {
    public final Object mCamerasLock = new Object();
    public final Collection<Object> mReleasingCameras = new HashSet<>();
    public l8.a_2<Void> mDeinitFuture;
    public androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Void> mDeinitCompleter;
}
