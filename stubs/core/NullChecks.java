// Stand-in for kotlin-stdlib Intrinsics (renamed): hands on to kotlin.jvm.internal.Intrinsics.
package core;

import kotlin.jvm.internal.Intrinsics;

public final class NullChecks {
    public static void checkNotNull(Object o) {
        Intrinsics.checkNotNull(o);
    }

    public static void checkParameter(Object o, String name) {
        Intrinsics.checkNotNullParameter(o, name);
    }
}
