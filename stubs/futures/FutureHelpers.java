// Stand-in for CameraX Futures (renamed): immediateFuture, and propagate = complete a completer
// with a future's outcome.
package futures;

import java.util.concurrent.ExecutionException;

public final class FutureHelpers {
    public static <V> l8.a_2<V> immediateFuture(V value) {
        return y.f_2.d(value);
    }

    public static <V> void propagate(l8.a_2<V> future, concurrent.FutureAdapter.ResultCompleter<V> completer) {
        future.addListener(() -> {
            try {
                completer.set(future.get());
            } catch (ExecutionException e) {
                completer.setException(e.getCause());
            } catch (InterruptedException e) {
                completer.setException(e);
            }
        }, Runnable::run);
    }
}
