// Stand-in for kotlin-stdlib Function0 (obfuscated): a() is invoke().
package gd;

public interface a_2 extends kotlin.jvm.functions.Function0<Object> {
    Object a();

    @Override
    default Object invoke() {
        return a();
    }
}
