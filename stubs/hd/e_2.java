// Stand-in for kotlin-stdlib DefaultConstructorMarker (obfuscated): a marker type only.
package hd;

public final class e_2 {
}
