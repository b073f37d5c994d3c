// Stand-in for CameraX DeferrableSurface (x_2): a = lock, b = use count, c = closed, e = its
// termination future, f(...) = debug log; static f = debug flag, g/h = surface counters.
package v;

import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

public class x_2 {
    public static boolean f;
    public static final AtomicInteger g = new AtomicInteger();
    public static final AtomicInteger h = new AtomicInteger();
    public final Object a = new Object();
    public int b;
    public boolean c;
    /**
     * Null until assigned, unlike CameraX, which creates it at construction.
     */
    public Future<?> e;

    public void f(String message, int used, int total) {
        android.util.Log.d("DeferrableSurface", message + "[total_surfaces=" + total + ", used_surfaces=" + used + "](" + this + "}");
    }
}
