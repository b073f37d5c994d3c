// Stand-in for RxJava 3 Function (obfuscated): b() is apply().
package gc;

public interface c_2<T, R> extends io.reactivex.rxjava3.functions.Function<T, R> {
    R b(T t);

    @Override
    default R apply(T t) {
        return b(t);
    }
}
