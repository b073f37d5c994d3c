// Stand-in for kotlin-stdlib Intrinsics (renamed): hands on to kotlin.jvm.internal.Intrinsics.
package util;

import kotlin.jvm.internal.Intrinsics;

public final class NullChecks {
    public static void checkParameter(Object o, String name) {
        Intrinsics.checkNotNullParameter(o, name);
    }

    public static void checkExpression(Object o, String expression) {
        Intrinsics.checkNotNullExpressionValue(o, expression);
    }
}
