// Stand-in for kotlin-stdlib KProperty (renamed): the real kotlin.reflect.KProperty.
package app.reflect;

public interface PropertyRef<V> extends kotlin.reflect.KProperty<V> {
}
