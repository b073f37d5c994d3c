/*
 * Runs the stored bitmap through a mapping step on an IO thread, then delivers the result or any
 * error on the main thread to handlers bound to this loader. bitmap has to be set before loadItem
 * is called. A null bitmap throws NullPointerException with the message item is null before
 * anything is scheduled.
 */
package app.util;

import android.graphics.Bitmap;

import java.util.Objects;

import app.camera.CallbackAdapter;
import app.camera.CallbackDispatcher;
import app.camera.CallbackHandler;
import app.mainthread.MainThreadScheduler;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

public abstract class ImageLoader {
    public Bitmap bitmap;

    public final void loadItem() {
        Bitmap bitmap = this.bitmap;
        Objects.requireNonNull(bitmap, "item is null");
        Observable<Bitmap> source = Observable.just(bitmap);
        Observable<Object> mapped = source.map(new CallbackDispatcher(this, 7));
        mapped.subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.get())
                .subscribe(new CallbackAdapter(this, 5), new CallbackHandler(this, 7), Functions.EMPTY_ACTION);
    }

    public interface Callback {

    }

    public Callback callback;
}
