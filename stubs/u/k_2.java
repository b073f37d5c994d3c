// Stand-in for CameraX CameraExecutor (k_2): a = its lock, b = the thread pool.
package u;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public class k_2 implements Executor {
    public final Object a = new Object();
    public ExecutorService b;

    @Override
    public void execute(Runnable command) {
        b.execute(command);
    }
}
