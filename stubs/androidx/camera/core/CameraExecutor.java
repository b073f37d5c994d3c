// Stand-in for CameraX CameraExecutor: its lock and the thread pool.
package androidx.camera.core;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public class CameraExecutor implements Executor {
    public final Object mExecutorLock = new Object();
    public ExecutorService mThreadPoolExecutor;

    @Override
    public void execute(Runnable command) {
        mThreadPoolExecutor.execute(command);
    }
}
