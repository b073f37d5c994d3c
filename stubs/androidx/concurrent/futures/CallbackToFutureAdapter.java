// Stand-in for AndroidX concurrent CallbackToFutureAdapter: Completer completes a future;
// Resolver attaches one.
package androidx.concurrent.futures;

import java.util.concurrent.CompletableFuture;

/**
 * AndroidX has no public future field here; it hands futures out through getFuture.
 */
public class CallbackToFutureAdapter {
    public static final class Completer<T> {
        public final CompletableFuture<T> future = new CompletableFuture<>();

        public boolean set(T value) {
            return future.complete(value);
        }

        public boolean setException(Throwable t) {
            return future.completeExceptionally(t);
        }
    }

    public interface Resolver<T> {
        Object attachCompleter(Completer<T> completer) throws Exception;
    }
}
