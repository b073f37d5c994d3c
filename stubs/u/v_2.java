// Stand-in for CameraX CameraX (v_2): f = its scheduler thread, d = its camera executor.
package u;

import android.os.HandlerThread;

import java.util.concurrent.Executor;

public class v_2 {
    public HandlerThread f;
    public Executor d;
}
