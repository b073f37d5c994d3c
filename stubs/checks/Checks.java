// Stand-in for AndroidX core Preconditions (renamed): checkState.
package checks;

public final class Checks {
    public static void checkState(boolean state, String message) {
        if (!state) throw new IllegalStateException(message);
    }
}
