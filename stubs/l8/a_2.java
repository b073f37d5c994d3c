// Stand-in for Guava ListenableFuture under its obfuscated name (l8.a_2); a = addListener.
package l8;

import java.util.concurrent.Executor;

public interface a_2<V> extends com.google.common.util.concurrent.ListenableFuture<V> {
    default void a(Runnable listener, Executor executor) {
        addListener(listener, executor);
    }
}
