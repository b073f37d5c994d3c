// Stand-in for kotlin-stdlib KProperty (obfuscated): one type with reflect.KProperty and app.reflect.PropertyRef.
package ld;

public interface g_2<V> extends reflect.KProperty<V>, app.reflect.PropertyRef<V> {
}
