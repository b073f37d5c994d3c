// Stand-in for AndroidX core Consumer (a1.a_2).
package a1;

public interface a_2<T> {
    void a(T t);
}
