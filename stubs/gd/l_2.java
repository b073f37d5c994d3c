// Stand-in for kotlin-stdlib Function1 (obfuscated): i() is invoke(); the same type as functions.UnaryCallback.
package gd;

public interface l_2 extends functions.UnaryCallback {
    Object i(Object o);

    @Override
    default Object invoke(Object o) {
        return i(o);
    }
}
