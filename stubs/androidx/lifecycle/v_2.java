// Stand-in for AndroidX lifecycle ProcessLifecycleOwner (v_2): the app-wide lifecycle and its counters.
package androidx.lifecycle;

public class v_2 implements LifecycleOwner {
    public static final v_2 j = new v_2();
    /** started and resumed activity counts */
    public int a, b;
    /** pause sent, stop sent */
    public boolean c = true, d = true;
    public final LifecycleRegistry f = new LifecycleRegistry(this);

    @Override
    public Lifecycle getLifecycle() {
        return f;
    }
}
