// Stand-in for AndroidX core Preconditions: checkArgument and checkState.
package androidx.core.util;

public final class Preconditions {
    public static void checkArgument(boolean valid, String message) {
        if (!valid) throw new IllegalArgumentException(message);
    }

    public static void checkState(boolean state, String message) {
        if (!state) throw new IllegalStateException(message);
    }
}
