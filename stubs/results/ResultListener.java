// Stand-in for RxJava 3 Consumer (renamed): onBitmapsLoaded() is accept().
package results;

public interface ResultListener extends io.reactivex.rxjava3.functions.Consumer<Object> {
    void onBitmapsLoaded(Object o);

    @Override
    default void accept(Object o) {
        onBitmapsLoaded(o);
    }
}
