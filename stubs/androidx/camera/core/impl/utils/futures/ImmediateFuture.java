// Stand-in for CameraX ImmediateFuture: a future already done with a value or a failure.
package androidx.camera.core.impl.utils.futures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * Unlike CameraX, addListener neither null-checks its arguments nor catches and logs an executor's
 * RuntimeException.
 */
public class ImmediateFuture<V> implements l8.a_2<V> {
    private final V value;
    private final Throwable error;

    public ImmediateFuture(V value, Throwable error) {
        this.value = value;
        this.error = error;
    }

    public static class ImmediateFailedFuture<V> extends ImmediateFuture<V> {
        public ImmediateFailedFuture(Throwable error) {
            super(null, error);
        }
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        executor.execute(listener);
    }

    @Override
    public V get() throws ExecutionException {
        if (error != null) throw new ExecutionException(error);
        return value;
    }

    @Override
    public V get(long timeout, TimeUnit unit) throws ExecutionException {
        return get();
    }

    @Override
    public boolean cancel(boolean mayInterrupt) {
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return true;
    }
}
