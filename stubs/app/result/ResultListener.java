// Stand-in for RxJava 3 Consumer (renamed): onError() is accept(), used for the error callback.
package app.result;

public interface ResultListener extends io.reactivex.rxjava3.functions.Consumer<Object> {
    void onError(Object o);

    @Override
    default void accept(Object o) {
        onError(o);
    }
}
