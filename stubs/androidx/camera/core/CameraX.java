// Stand-in for CameraX CameraX: its scheduler thread and camera executor.
package androidx.camera.core;

import android.os.HandlerThread;

import java.util.concurrent.Executor;

public class CameraX {
    public HandlerThread mSchedulerThread;
    public Executor mCameraExecutor;
}
