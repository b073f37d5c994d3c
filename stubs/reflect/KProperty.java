// Stand-in for kotlin-stdlib KProperty (renamed): the real kotlin.reflect.KProperty.
package reflect;

public interface KProperty<V> extends kotlin.reflect.KProperty<V> {
}
