// Stand-in for RxAndroid AndroidSchedulers.mainThread (renamed): a scheduler that posts to the main looper.
package app.mainthread;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class MainThreadScheduler {
    public static Scheduler get() {
        // Each call builds a new scheduler; RxAndroid hands out one shared instance.
        Handler handler = new Handler(Looper.getMainLooper());
        return Schedulers.from(handler::post);
    }
}
