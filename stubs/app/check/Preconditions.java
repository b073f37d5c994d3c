// Stand-in for AndroidX core Preconditions (renamed): checkState.
package app.check;

public final class Preconditions {
    public static void checkState(boolean state, String message) {
        if (!state) throw new IllegalStateException(message);
    }
}
