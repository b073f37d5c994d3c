// Stand-in for RxJava 3 Consumer (obfuscated): a() is accept().
package gc;

public interface b_2<T> extends io.reactivex.rxjava3.functions.Consumer<T> {
    void a(T t);

    @Override
    default void accept(T t) {
        a(t);
    }
}
