// Stand-in for AndroidX concurrent CallbackToFutureAdapter (g0.b_2): Completer (a_2) completes a future;
// Resolver (c_2) attaches one.
package g0;

import java.util.concurrent.CompletableFuture;

public class b_2 {
    public static final class a_2<T> {
        public final CompletableFuture<T> future = new CompletableFuture<>();

        /** set */
        public boolean a(T value) {
            return future.complete(value);
        }

        /** setException */
        public boolean c(Throwable t) {
            return future.completeExceptionally(t);
        }
    }

    public interface c_2<T> {
        /** attachCompleter */
        Object g(a_2<T> completer) throws Exception;
    }
}
