// Stand-in for kotlin-stdlib Lazy (renamed): the real kotlin.Lazy of the initializer.
package app.common;

public final class LazyValue {
    private final kotlin.Lazy<Object> lazy;

    public LazyValue(kotlin.Lazy<Object> lazy) {
        this.lazy = lazy;
    }

    public Object getValue() {
        return lazy.getValue();
    }
}
