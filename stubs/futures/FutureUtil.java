// Stand-in for AndroidX CallbackToFutureAdapter (renamed): SessionListener = Resolver
// (onCameraSession = attachCompleter), Completer = its completer.
package futures;

public final class FutureUtil {
    public interface SessionListener {
        Object onCameraSession(Completer completer);
    }

    public static class Completer {
        public Throwable error;

        /**
         * Always returns true and overwrites the error, unlike AndroidX, whose completer returns
         * false once its future is already complete.
         */
        public boolean setException(Throwable t) {
            error = t;
            return true;
        }
    }
}
