// Stand-in for kotlin-stdlib Function1 (renamed): the real Function1.
package functions;

public interface UnaryCallback extends kotlin.jvm.functions.Function1<Object, Object> {
}
