// Stand-in for CameraX Futures (y.f_2): d = immediateFuture.
package y;

public final class f_2 {
    public static <V> l8.a_2<V> d(V value) {
        return new g_2<>(value, null);
    }
}
