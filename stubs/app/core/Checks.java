// Stand-in for kotlin-stdlib Intrinsics (renamed): notNull is checkNotNullParameter.
package app.core;

public final class Checks {
    public static void notNull(Object o, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(o, name);
    }
}
