// Stand-in for kotlin-stdlib Intrinsics (obfuscated): hands on to kotlin.jvm.internal.Intrinsics.
package u;

import kotlin.jvm.internal.Intrinsics;

public final class d_2 {
    public static void h(Object o) {
        Intrinsics.checkNotNull(o);
    }

    public static void j(Object o, String expression) {
        Intrinsics.checkNotNullExpressionValue(o, expression);
    }

    public static void k(Object o, String name) {
        Intrinsics.checkNotNullParameter(o, name);
    }
}
