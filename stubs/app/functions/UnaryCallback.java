// Stand-in for kotlin-stdlib Function1 (renamed): the same type as functions.UnaryCallback.
package app.functions;

public interface UnaryCallback extends functions.UnaryCallback {
}
