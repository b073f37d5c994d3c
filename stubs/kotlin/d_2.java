// Stand-in for kotlin-stdlib Intrinsics (obfuscated): hands on to kotlin.jvm.internal.Intrinsics; touches only java.* and the stdlib.
package kotlin;

import kotlin.jvm.internal.Intrinsics;

public final class d_2 {
    public static boolean c(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static void j(Object o, String expression) {
        Intrinsics.checkNotNullExpressionValue(o, expression);
    }

    public static String o(String name) {
        return "Parameter specified as non-null is null: " + name;
    }

    // Drops the frames of the given class from the top of the trace.
    public static <T extends Throwable> T D(T t, String className) {
        StackTraceElement[] st = t.getStackTrace();
        int i = 0;
        while (i < st.length && className.equals(st[i].getClassName())) i++;
        t.setStackTrace(java.util.Arrays.copyOfRange(st, i, st.length));
        return t;
    }
}
