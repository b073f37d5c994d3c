// Stand-in for kotlin-stdlib CoroutineContext (obfuscated): U is fold; a_2 is Element.
package yc;

public interface f_2 {
    <R> R U(R initial, kotlin.jvm.functions.Function2<R, a_2, R> operation);

    interface a_2 extends f_2 {
    }
}
