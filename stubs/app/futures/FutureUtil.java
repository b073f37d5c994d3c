// Stand-in for AndroidX CallbackToFutureAdapter (renamed again): SessionListener = Resolver,
// Completer = its completer (the futures.FutureUtil one).
package app.futures;

public final class FutureUtil {
    public interface SessionListener {
        Object attachCompleter(Completer completer);
    }

    public static class Completer extends futures.FutureUtil.Completer {
    }
}
