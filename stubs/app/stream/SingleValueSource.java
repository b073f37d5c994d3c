// Stand-in for RxJava 3 Observable.just (renamed): emits the one value through the real Observable.
package app.stream;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

public final class SingleValueSource<T> extends Observable<T> {
    private final T value;

    public SingleValueSource(T value) {
        this.value = value;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        Observable.just(value).subscribe(observer);
    }
}
