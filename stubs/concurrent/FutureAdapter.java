// Stand-in for AndroidX CallbackToFutureAdapter (renamed): getFuture hands a completer to the
// resolver and returns the future it completes.
package concurrent;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class FutureAdapter {
    public interface Resolver<T> {
        Object attach(ResultCompleter<T> completer) throws Exception;
    }

    public static final class ResultCompleter<T> implements l8.a_2<T> {
        final CompletableFuture<T> future = new CompletableFuture<>();

        public boolean set(T value) {
            return future.complete(value);
        }

        public boolean setException(Throwable t) {
            return future.completeExceptionally(t);
        }

        @Override public void addListener(Runnable listener, Executor executor) {
            future.whenComplete((v, t) -> executor.execute(listener));
        }
        @Override public boolean cancel(boolean mayInterrupt) { return future.cancel(mayInterrupt); }
        @Override public boolean isCancelled() { return future.isCancelled(); }
        @Override public boolean isDone() { return future.isDone(); }
        @Override public T get() throws InterruptedException, ExecutionException { return future.get(); }
        @Override public T get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
            return future.get(timeout, unit);
        }
    }

    public static <T> l8.a_2<T> getFuture(Resolver<T> resolver) {
        ResultCompleter<T> completer = new ResultCompleter<>();
        try {
            // A completer dropped without being set leaves the future pending for good; AndroidX
            // fails it once the completer is garbage-collected.
            resolver.attach(completer);
        } catch (Exception e) {
            completer.setException(e);
        }
        return completer;
    }
}
