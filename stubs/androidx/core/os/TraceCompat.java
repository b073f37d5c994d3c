// Stand-in for AndroidX TraceCompat: a class-init read only.
package androidx.core.os;

public final class TraceCompat {
    public static int flags;
}
