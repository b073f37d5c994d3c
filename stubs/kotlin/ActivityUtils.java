// Stand-in for kotlin-stdlib Intrinsics (renamed): hands on to kotlin.jvm.internal.Intrinsics; touches only java.* and the stdlib.
package kotlin;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityUtils {
    public static boolean areEqual(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static void checkNotNull(Object o) {
        Intrinsics.checkNotNull(o);
    }

    public static void checkNotNullParameter(Object o, String name) {
        Intrinsics.checkNotNullParameter(o, name);
    }

    public static void checkParameterNotNull(Object o, String name) {
        Intrinsics.checkNotNullParameter(o, name);
    }

    public static void checkExpressionNotNull(Object o, String expression) {
        Intrinsics.checkNotNullExpressionValue(o, expression);
    }
}
