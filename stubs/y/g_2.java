// Stand-in for CameraX ImmediateFuture (y.g_2): a future already done with a value or a failure;
// nested a_2 is ImmediateFailedFuture.
package y;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class g_2<V> implements l8.a_2<V> {
    private final V value;
    private final Throwable error;

    public g_2(V value, Throwable error) {
        this.value = value;
        this.error = error;
    }

    public static class a_2<V> extends g_2<V> {
        public a_2(Throwable error) {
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
