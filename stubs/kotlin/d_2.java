// Stand-in for kotlin-stdlib Intrinsics' private parameter check (obfuscated): o = the message of the
// IllegalArgumentException for a null parameter, D = drop the given class's frames from the top of the trace.
package kotlin;

public final class d_2 {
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
