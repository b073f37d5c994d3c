// Stand-in for AndroidX core Pools.Pool: release gives an object back, acquire takes one.
package androidx.core.util;

public final class Pools {
    private Pools() {
    }

    public interface Pool<T> {
        T acquire();

        boolean release(T instance);
    }
}
