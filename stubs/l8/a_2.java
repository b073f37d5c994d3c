// Stand-in for Guava ListenableFuture under its obfuscated name (l8.a_2).
package l8;

public interface a_2<V> extends com.google.common.util.concurrent.ListenableFuture<V> {
}
