// Stand-in for kotlin-stdlib Function2 (obfuscated): g() is invoke().
package gd;

public interface p_2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
    R g(P1 a, P2 b);

    @Override
    default R invoke(P1 a, P2 b) {
        return g(a, b);
    }
}
