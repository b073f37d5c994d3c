// Stand-in for AndroidX core Pools.Pool (a1.c_2): b releases an object, d acquires one.
package a1;

public interface c_2 {
    boolean b(Object instance);

    Object d();
}
