// Stand-in for kotlin-stdlib Function0 (renamed): the real Function0.
package app.function;

public interface Callback extends kotlin.jvm.functions.Function0<Object> {
}
