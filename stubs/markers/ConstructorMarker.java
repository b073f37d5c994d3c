// Stand-in for kotlin-stdlib DefaultConstructorMarker (renamed): a marker type only.
package markers;

public final class ConstructorMarker {
}
