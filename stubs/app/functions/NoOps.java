// Stand-in for RxJava 3 Functions (renamed): EMPTY_ACTION does nothing.
package app.functions;

public final class NoOps {
    public static final io.reactivex.rxjava3.functions.Action EMPTY_ACTION = io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION;
}
