// Stand-in for AndroidX core Preconditions (renamed): checkArgument.
package checks;

public final class ArgumentChecks {
    public static void checkArgument(boolean valid, String message) {
        if (!valid) throw new IllegalArgumentException(message);
    }
}
