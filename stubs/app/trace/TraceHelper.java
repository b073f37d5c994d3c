// Stand-in for AndroidX TraceCompat (renamed): a class-init read only.
package app.trace;

public final class TraceHelper {
    public static int flags;
}
