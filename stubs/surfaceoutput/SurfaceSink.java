// Stand-in for AndroidX core Consumer (renamed; the a1.a_2 one) of surface results: accept = a.
package surfaceoutput;

public interface SurfaceSink extends a1.a_2<Object> {
    default void accept(Object value) {
        a(value);
    }
}
