// Stand-in for kotlin-stdlib Function2 (renamed): the real Function2.
package app.functions;

public interface BinaryCallback extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
