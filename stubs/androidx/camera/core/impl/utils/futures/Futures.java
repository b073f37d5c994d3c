// Stand-in for CameraX Futures: immediateFuture, and propagate = complete a completer with a future's outcome.
package androidx.camera.core.impl.utils.futures;

import java.util.concurrent.ExecutionException;

public final class Futures {
    public static <V> l8.a_2<V> immediateFuture(V value) {
        return new ImmediateFuture<>(value, null);
    }

    public static <V> void propagate(l8.a_2<V> future, concurrent.FutureAdapter.ResultCompleter<V> completer) {
        // Cancelling the completer does not cancel the source here, unlike CameraX's propagate.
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
